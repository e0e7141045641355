/*
 * Sends one long under the "value" param, signed and with the session token; a value of 0 is still
 * sent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValueDetailRequest extends BaseRequest {
	private long value;
	
	public LongValueDetailRequest(long value) {
		this.value = value;
	}
	
	public static class LongValueDetailKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(LongValueDetailKeys.valueKey, value);
		return encode(paramsMap, true, true);
	}
}
