// Stand-in for bean.SHARE_MEDIA of Umeng U-Share (not served by any registry): the platforms shared to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
