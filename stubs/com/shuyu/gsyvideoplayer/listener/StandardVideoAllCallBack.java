// Stand-in for listener.StandardVideoAllCallBack of GSYVideoPlayer (not served by any registry): the player's event
// callback type; the app only clears it.
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
}
