/*
 * Sends one long under the "value" param, signed and with the session token, giving
 * {"token":…,"param":{"value":n},"sign":…}.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValueRequest extends BaseRequest {
	private long value;
	
	public LongValueRequest(long value) {
		this.value = value;
	}
	
	public static class LongValueKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(LongValueKeys.valueKey, value);
		return encode(paramsMap, true, true);
	}
}
