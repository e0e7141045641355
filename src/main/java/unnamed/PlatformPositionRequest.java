/*
 * Sends two ints, a platform and a position, as a signed, token-bearing body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PlatformPositionRequest extends BaseRequest {
	private int platform;
	private int position;
	
	public PlatformPositionRequest(int platform, int position) {
		this.platform = platform;
		this.position = position;
	}
	
	public static class PlatformPositionKeys {
		public static final String platformKey = "platform";
		public static final String positionKey = "position";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(PlatformPositionKeys.platformKey, platform);
		paramsMap.put(PlatformPositionKeys.positionKey, position);
		return encode(paramsMap, true, true);
	}
}
