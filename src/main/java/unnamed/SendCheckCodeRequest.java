/*
 * Builds the body that asks for a check code to be sent to a mobile number; the type is sent as
 * given, and uuid and captCha go with it when the four-argument constructor set them.
 */
package unnamed;

import java.util.HashMap;

public class SendCheckCodeRequest extends BaseRequest {

    public static final String PATH = "common/sendCheckCode.json";

    private String mobile;
    private int type;
    private String uuid;
    private String captCha;

    public SendCheckCodeRequest(String mobile, int type, String uuid, String captCha) {
        this.mobile = mobile;
        this.type = type;
        this.uuid = uuid;
        this.captCha = captCha;
    }

    /**
     * This shorter form leaves uuid and captCha null, but buildBody still puts both keys into the
     * map with null values.
     */
    public SendCheckCodeRequest(String mobile, int type) {
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(SendCheckCodeRequestKeys.MOBILE_KEY, mobile);
        map.put(SendCheckCodeRequestKeys.TYPE_KEY, type);
        map.put(SendCheckCodeRequestKeys.UUID_KEY, uuid);
        map.put(SendCheckCodeRequestKeys.CAPTCHA_KEY, captCha);

        return encode(map, true, true);
    }

    public static class SendCheckCodeRequestKeys {
        static final String MOBILE_KEY = "mobile";
        static final String TYPE_KEY = "type";
        static final String UUID_KEY = "uuid";
        static final String CAPTCHA_KEY = "captCha";

    }
}
