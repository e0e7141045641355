/*
 * On a successful add-consumer response, shows a success toast and closes the screen with
 * onBackPressed. It then posts a ValueHolder(1) event on the default EventBus for its subscribers.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.AddConsumerActivity;
import cn.renladex.net.ResponseModel;

import org.greenrobot.eventbus.EventBus;

public class AddConsumerCallback extends ApiObserver {
	final AddConsumerActivity activity;

	public AddConsumerCallback(AddConsumerActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		onAddSuccess((ResponseModel) o);
	}

	public void onAddSuccess(ResponseModel responseModel) {
		ToastUtils.showShort(activity, R.string.add_consumer_success);
		activity.onBackPressed();
		EventBus.getDefault().post(new ValueHolder(1));
	}
}
