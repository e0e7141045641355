// Stand-in for media.UMImage of Umeng U-Share (not served by any registry): a share thumbnail given by URL or by
// drawable resource; nothing is shared here, so it keeps neither.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resourceId) {
    }
}
