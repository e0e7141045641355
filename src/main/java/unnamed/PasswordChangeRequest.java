/*
 * Sends a mobile number with a new and an old password as a signed, token-bearing body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PasswordChangeRequest extends BaseRequest {
	private String mobile;
	private String password;
	private String oldPassword;
	
	public PasswordChangeRequest(String mobile, String password, String oldPassword) {
		this.mobile = mobile;
		this.password = password;
		this.oldPassword = oldPassword;
	}
	
	public static class PasswordChangeKeys {
		public static final String mobileKey = "mobile";
		public static final String passwordKey = "password";
		public static final String oldPasswordKey = "oldPassword";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(PasswordChangeKeys.mobileKey, mobile);
		paramMap.put(PasswordChangeKeys.passwordKey, password);
		paramMap.put(PasswordChangeKeys.oldPasswordKey, oldPassword);
		return encode(paramMap, true, true);
	}
}
