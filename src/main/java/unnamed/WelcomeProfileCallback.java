/*
 * On the welcome screen, stores the fetched user profile in the UserSession singleton and then
 * navigates to the main screen. The profile is set before navigation starts.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.main.WelcomeActivity;

public class WelcomeProfileCallback extends ApiObserver {
	final WelcomeActivity activity;

	public WelcomeProfileCallback(WelcomeActivity activity, Context context, boolean useProgressDialog) {
		super(context, useProgressDialog);
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		handleProfile((UserProfile) o);
	}

	public void handleProfile(UserProfile profile) {
		UserSession.getInstance().setUserProfile(profile);
		WelcomeActivity.navigateToMain(activity);
	}
}
