/*
 * Sends one long under the "value" param, signed and with the session token, giving
 * {"token":…,"param":{"value":n},"sign":…}.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValueListRequest extends BaseRequest {
	private long value;
	
	public LongValueListRequest(long value) {
		this.value = value;
	}
	
	public static class LongValueListKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(LongValueListKeys.valueKey, value);
		return encode(paramMap, true, true);
	}
}
