/*
 * Hands a successful version-check result to MainActivity.handleVersionCheck together with the
 * stored activity. The ListCallback goes to BaseListSubscriber's constructor.
 */
package unnamed;

import cn.fennevik.net.api2.content.CheckVersionModel;
import cn.fennevik.ui.main.MainActivity;

public class CheckVersionCallback extends BaseListSubscriber<CheckVersionModel> {
	final MainActivity activity;

	public CheckVersionCallback(MainActivity activity, BaseListSubscriber.ListCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(CheckVersionModel checkVersionModel) {
		MainActivity.handleVersionCheck(activity, checkVersionModel);
	}
}
