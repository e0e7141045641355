/*
 * On success, opens the main screen from the add-consumer activity and posts ValueHolder(1) on the
 * default EventBus. Unlike AddConsumerCallback, it shows no toast and does not call onBackPressed.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.consumer.AddConsumerActivity;
import cn.renladex.net.ResponseModel;

import org.greenrobot.eventbus.EventBus;

public class AddConsumerNavigateCallback extends ApiObserver {
	final AddConsumerActivity activity;

	public AddConsumerNavigateCallback(AddConsumerActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		onSuccessNavigate((ResponseModel) o);
	}

	public void onSuccessNavigate(ResponseModel responseModel) {
		ActivityNavigator.startMainActivity(activity);
		EventBus.getDefault().post(new ValueHolder(1));
	}
}
