// Stand-in for media.UMWeb of Umeng U-Share (not served by any registry): a web page to share, with title, thumbnail
// and description; nothing is shared here, so it keeps none of them.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
