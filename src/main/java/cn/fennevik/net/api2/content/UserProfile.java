/*
 * Describes the signed-in advisor: login token, id, contact details, profile text, organisation,
 * and three integer flags for independence, real-name check and verification status. Every field
 * is private with only a getter, so an instance keeps the values it was filled with.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * The signed-in advisor, from advisor/login.json and advisor/myInfo.json. UserSession keeps it
 * (serialized) as the session, and name1 is the Base64 text of the signing key.
 */
public class UserProfile extends Content {
    /**
     * 登录令牌
     */
    private String token;
    /**
     * Primitive int, so it reads as 0 when not filled.
     */
    private int id;
    private String name;
    private String name1;
    private String mobile;
    private String pictureUrl;
    private String introduction;
    private String positionName;
    private String deptName;
    /**
     * 机构名称
     */
    private String enterpirseName;
    private String outId;
    /**
     * 1 = 独立理财师
     */
    private int independent;
    /**
     * 1 = 已实名认证
     */
    private int identifiedAuth;
    /**
     * 认证状态: 0 待认证, 1 已认证, 99 认证失败
     */
    private int status;

    public String getToken() {
        return token;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName1() {
        return name1;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEnterpirseName() {
        return enterpirseName;
    }

    public String getOutId() {
        return outId;
    }

    /**
     * Only 1 means independent; any other value, including the default 0, does not.
     */
    public int getIndependent() {
        return independent;
    }

    /**
     * Only 1 means verified; the default 0 counts as not verified.
     */
    public int getIdentifiedAuth() {
        return identifiedAuth;
    }

    /**
     * Returns the raw code. Compare it with 0, 1 and 99 as the field lists them, because other
     * values have no meaning given here.
     */
    public int getStatus() {
        return status;
    }
}
