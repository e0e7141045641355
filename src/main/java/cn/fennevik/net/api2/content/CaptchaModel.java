package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Image captcha from common/captchaByUuid.json: the key to send back and the Base64 PNG.
 */
public class CaptchaModel extends Content {
    private String uuid;
    private String captcha;

    public String getUuid() {
        return uuid;
    }

    public String getCaptcha() {
        return captcha;
    }
}
