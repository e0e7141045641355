/*
 * Sends one long under the "value" param, signed and with the session token; a value of 0 is still
 * sent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValueStatusRequest extends BaseRequest {
	private long value;
	
	public LongValueStatusRequest(long value) {
		this.value = value;
	}
	
	public static class LongValueStatusKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(LongValueStatusKeys.valueKey, value);
		return encode(paramsMap, true, true);
	}
}
