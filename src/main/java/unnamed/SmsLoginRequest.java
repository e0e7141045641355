/*
 * Sends a mobile number and an auth code as a signed, token-bearing login body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginRequest extends BaseRequest {
	private String mobile;
	private String authCode;
	
	public SmsLoginRequest(String mobile, String authCode) {
		this.mobile = mobile;
		this.authCode = authCode;
	}
	
	public static class SmsLoginKeys {
		public static final String mobileKey = "mobile";
		public static final String authCodeKey = "authCode";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(SmsLoginKeys.mobileKey, mobile);
		paramMap.put(SmsLoginKeys.authCodeKey, authCode);
		return encode(paramMap, true, true);
	}
}
