/*
 * Handles a successful add-communication-record response. It hides the loading view and shows a
 * success toast. It then either reports RESULT_OK or opens the checkout-record screen for the same
 * investor, and finally closes this screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.AddComRecordActivity;
import cn.fennevik.ui.main.consumer.CheckoutComRecordActivity;

public class AddComRecordCallback extends ApiObserver {
	final AddComRecordActivity activity;

	public AddComRecordCallback(AddComRecordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		onAddRecordSuccess((BaseResponse) o);
	}

	public void onAddRecordSuccess(BaseResponse response) {
		activity.dismissLoading(true);
		ToastUtils.showShort(activity, R.string.addcomrecord_success);
		// When the base tag equals CheckoutComRecordActivity's simple name, only RESULT_OK is set.
		// Otherwise a new checkout screen is started and given the investor's name and id as
		// extras.
		if (CheckoutComRecordActivity.class.getSimpleName().equals(AddComRecordActivity.getBaseTag(activity)))
			activity.setResult(Activity.RESULT_OK);
		else {
			Intent intent = new Intent(activity, CheckoutComRecordActivity.class);
			intent.putExtra("extra_consumer_name", AddComRecordActivity.getInvestorName(activity));
			intent.putExtra("extra_consumer_id", AddComRecordActivity.getInvestorId(activity));
			activity.startActivity(intent);
		}
		// Reached from both branches, so this screen closes after setting the result or after
		// starting the checkout screen.
		activity.onBackPressed();
	}
}
