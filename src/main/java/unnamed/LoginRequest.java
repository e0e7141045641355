/*
 * Builds the login body from the mobile number, password and auth code, each put into the map
 * under its own key, even when null.
 */
package unnamed;

import java.util.HashMap;

public class LoginRequest extends BaseRequest {

    private String mobile;
    private String password;
    private String authCode;

    public LoginRequest(String mobile, String password, String authCode) {
        this.mobile = mobile;
        this.password = password;
        this.authCode = authCode;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(LoginRequestKeys.MOBILE_KEY, mobile);
        map.put(LoginRequestKeys.PASSWORD_KEY, password);
        map.put(LoginRequestKeys.AUTH_CODE_KEY, authCode);

        // Unlike most requests in this package, this one calls the single-argument encode, so it
        // passes neither of the two flags the other requests supply.
        return encode(map);
    }

    public static class LoginRequestKeys {
        public static final String MOBILE_KEY = "mobile";
        public static final String PASSWORD_KEY = "password";
        public static final String AUTH_CODE_KEY = "authCode";
    }
}
