package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Latest Android version from common/versionAndroid.json. status 1 means no update, 3 a
 * forced one, anything else an optional one.
 */
public class CheckVersionModel extends Content {
    private String version;
    private int status;
    private String forcemsg;
    private String suggestmsg;

    public String getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public String getForcemsg() {
        return forcemsg;
    }

    public String getSuggestmsg() {
        return suggestmsg;
    }
}
