/*
 * Builds the body for setting a new password by mobile number: mobile and password go into the map
 * and are passed to the single-argument encode, and PATH names the matching endpoint.
 */
package unnamed;

import java.util.HashMap;

public class ResetPasswordRequest extends BaseRequest {

    public static final String PATH = "advisor/findPassword.json";

    private String mobile;
    private String password;

    public ResetPasswordRequest(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ResetPasswordRequestKeys.MOBILE_KEY, mobile);
        map.put(ResetPasswordRequestKeys.PASSWORD_KEY, password);

        return encode(map);
    }

    public static class ResetPasswordRequestKeys {
        public static final String MOBILE_KEY = "mobile";
        public static final String PASSWORD_KEY = "password";
    }
}
