/*
 * Sends one long under the "value" param, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValueBodyRequest extends BaseRequest {
	private long value;
	
	public LongValueBodyRequest(long value) {
		this.value = value;
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		// The key literal is written inline here, not taken from a keys class.
		paramMap.put("value", value);
		return encode(paramMap, true, true);
	}
}
