/*
 * Leaves the introduction pages and records that they were shown. If gesture lock is enabled it
 * opens the gesture-unlock screen, otherwise the main screen, and the introduction activity is
 * finished in both cases.
 */
package unnamed;

import android.view.View;

import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;
import cn.fennevik.ui.main.IntroductionActivity;
import cn.fennevik.ui.main.MainActivity;

public class IntroductionNextClickListener implements View.OnClickListener {
	final IntroductionActivity.IntroductionFragment fragment;

	public IntroductionNextClickListener(IntroductionActivity.IntroductionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The static current activity is cleared at the end, so a later click finds null and does
		// nothing.
		if (IntroductionActivity.getCurrentActivity() != null) {
			SpUtils.put("show_introduction_page", true);
			if (FenneVikApplication.getInstance().getGestureLockConfig().isGestureLockEnabled()) {
				GestureLockUtils.startActivityWithSource(IntroductionActivity.getCurrentActivity(),
						UnlockGesturePwdActivity.class);
				IntroductionActivity.getCurrentActivity().finish();
			} else
				ActivityNavigator.startActivityAndFinish(IntroductionActivity.getCurrentActivity(), MainActivity.class);
			IntroductionActivity.setCurrentActivity(null);
		}
	}
}
