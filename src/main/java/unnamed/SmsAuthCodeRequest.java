/*
 * Sends a mobile number, a code type and an auth code, with signing chosen by the type.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SmsAuthCodeRequest extends BaseRequest {
	private String mobile;
	private int type;
	private String authCode;
	
	public SmsAuthCodeRequest(String mobile, int type, String authCode) {
		this.mobile = mobile;
		this.type = type;
		this.authCode = authCode;
	}
	
	public static class SmsAuthCodeKeys {
		public static final String mobileKey = "mobile";
		public static final String typeKey = "type";
		public static final String authCodeKey = "authCode";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(SmsAuthCodeKeys.mobileKey, mobile);
		paramMap.put(SmsAuthCodeKeys.typeKey, type);
		paramMap.put(SmsAuthCodeKeys.authCodeKey, authCode);
		// Only type 2 is sent signed and with the session token
		return type == 2 ? encode(paramMap, true, true) : encode(paramMap);
	}
}
