/*
 * After a successful like, disables the like icon, shows the liked image and raises the displayed
 * count by one.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.VedioPlayerActivity;
import cn.renladex.net.ResponseModel;

public class LikeCallback extends ApiObserver {
	final VedioPlayerActivity activity;

	public LikeCallback(VedioPlayerActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		onLikeSuccess((ResponseModel) o);
	}

	public void onLikeSuccess(ResponseModel responseModel) {
		activity.img_like.setEnabled(false);
		activity.img_like.setImageResource(R.drawable.icon_like);
		// The count is read back from the text view, so "5" becomes "6". Text that is not an
		// integer makes Integer.parseInt throw NumberFormatException.
		int count = Integer.parseInt(activity.tv_like_count.getText().toString());
		count++;
		activity.tv_like_count.setText(String.valueOf(count));
	}
}
