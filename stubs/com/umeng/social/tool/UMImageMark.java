// Stand-in for social.tool.UMImageMark of Umeng U-Share (not served by any registry): a watermark for a shared image,
// placed by gravity.
package com.umeng.social.tool;

public class UMImageMark {

    private int gravity;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
