/*
 * Builds the registration body from the mobile number, password, captcha and the cid, did and
 * appId strings, each put into the map under its own key even when null.
 */
package unnamed;

import java.util.HashMap;

public class RegisterRequest extends BaseRequest {

    private String mobile;
    private String password;
    private String captcha;
    private String cid;
    private String did;
    private String appId;

    public RegisterRequest(String mobile, String password, String captcha, String cid, String did, String appId) {
        this.mobile = mobile;
        this.password = password;
        this.captcha = captcha;
        this.cid = cid;
        this.did = did;
        this.appId = appId;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(RegisterRequestKeys.MOBILE_KEY, mobile);
        map.put(RegisterRequestKeys.PASSWORD_KEY, password);
        map.put(RegisterRequestKeys.CAPTCHA_KEY, captcha);
        map.put(RegisterRequestKeys.CID_KEY, cid);
        map.put(RegisterRequestKeys.DID_KEY, did);
        map.put(RegisterRequestKeys.APP_ID_KEY, appId);

        // Like LoginRequest and ResetPasswordRequest, this calls the single-argument encode
        // instead of passing the two flags the other requests supply.
        return encode(map);
    }

    public static class RegisterRequestKeys {
        public static final String MOBILE_KEY = "mobile";
        public static final String PASSWORD_KEY = "password";
        public static final String CAPTCHA_KEY = "captcha";
        public static final String CID_KEY = "cid";
        public static final String DID_KEY = "did";
        public static final String APP_ID_KEY = "appId";
    }
}
