// Stand-in for social.tool.UMImageMark of Umeng U-Share (not served by any registry): a watermark for a shared image,
// placed by gravity; nothing is shared here, so it keeps none.
package com.umeng.social.tool;

public class UMImageMark {

    public void setGravity(int gravity) {
    }
}
