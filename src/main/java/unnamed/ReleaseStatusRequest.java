/*
 * Sends one long under the "value" param, signed and with the session token, and exposes a path
 * string for callers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ReleaseStatusRequest extends BaseRequest {
	public static final String checkReleaseStatusPath = "advisor/checkReleaseStatus.json";
	private long value;
	
	public ReleaseStatusRequest(long value) {
		this.value = value;
	}
	
	public static class ReleaseStatusKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(ReleaseStatusKeys.valueKey, value);
		return encode(paramsMap, true, true);
	}
}
