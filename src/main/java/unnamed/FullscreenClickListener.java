package unnamed;

import android.view.View;

import cn.fennevik.common.videoplay.PlayActivity;

public class FullscreenClickListener implements View.OnClickListener {
	final PlayActivity activity;

	public FullscreenClickListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Turns the screen to landscape, or back to portrait when it already is.
		activity.orientationUtils.resolveByClick();
	}
}
