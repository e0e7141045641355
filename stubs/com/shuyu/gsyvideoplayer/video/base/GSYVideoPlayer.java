// Stand-in for video.base.GSYVideoPlayer of GSYVideoPlayer (not served by any registry): the base player view. Nothing
// is played here, so releasing all players has nothing to release.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoPlayer extends FrameLayout {

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
    }
}
