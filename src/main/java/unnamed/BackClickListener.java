package unnamed;

import android.view.View;

import cn.fennevik.common.videoplay.PlayActivity;

public class BackClickListener implements View.OnClickListener {
	final PlayActivity activity;

	public BackClickListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Uses the same handling as the system back button, which leaves full screen first.
		activity.onBackPressed();
	}
}
