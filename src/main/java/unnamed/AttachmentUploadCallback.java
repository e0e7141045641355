/*
 * Finishes a successful attachment upload. It hides loading, shows the success string as a toast,
 * closes the screen, and posts ValueHolder(2) on the default EventBus.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.AddAttachmentActivity;
import cn.renladex.net.ResponseModel;

import org.greenrobot.eventbus.EventBus;

public class AttachmentUploadCallback extends ApiObserver {
	final AddAttachmentActivity activity;

	/**
	 * showProgress is passed on to ApiObserver's two-argument constructor.
	 */
	public AttachmentUploadCallback(AddAttachmentActivity activity, Context context, boolean showProgress) {
		super(context, showProgress);
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		onUploadSuccess((ResponseModel) o);
	}

	public void onUploadSuccess(ResponseModel response) {
		activity.dismissLoading(true);
		// The toast uses the application context, so it does not depend on the activity that
		// onBackPressed closes next.
		ToastUtils.showShort(activity.getApplicationContext(), activity.getString(R.string.upload_attachment_success));
		activity.onBackPressed();
		EventBus.getDefault().post(new ValueHolder(2));
	}
}
