/*
 * Back control of the video player. A click calls the activity's onBackPressed, the same as the
 * system back key.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.VedioPlayerActivity;

public class VideoBackClickListener implements View.OnClickListener {
	final VedioPlayerActivity activity;

	public VideoBackClickListener(VedioPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
