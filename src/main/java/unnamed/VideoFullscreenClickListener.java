/*
 * Fullscreen control of the video player. It first lets OrientationUtils handle the click-driven
 * orientation change, then opens the player's window fullscreen on this activity.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.VedioPlayerActivity;

public class VideoFullscreenClickListener implements View.OnClickListener {
	final VedioPlayerActivity activity;

	public VideoFullscreenClickListener(VedioPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		VedioPlayerActivity.getOrientationUtils(activity).resolveByClick();
		activity.mPlayerView.startWindowFullscreen(activity, false, true);
	}
}
