/*
 * Handles the save action on the add-record screen's title bar. It checks that a customer is
 * chosen and that the memo is not empty before asking for confirmation.
 */
package unnamed;

import android.view.View;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.consumer.AddComRecordActivity;

public class RightActionSaveListener extends BaseFragmentActivity.EmptyActionCallBack {
	final AddComRecordActivity activity;

	public RightActionSaveListener(AddComRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getRightActionCallBack(View view) {
		super.getRightActionCallBack(view);
		// An investor id of -1 stops the save and shows a select-customer toast.
		if (AddComRecordActivity.getInvestorId(activity) == -1)
			ToastUtils.showShort(activity, R.string.addcomrecord_select_custom);
		else {
			// The memo text is copied into the activity before the check, so both the check and
			// the confirm dialog use the current input.
			AddComRecordActivity.setContent(activity, activity.edit_tv_memo.getText().toString());
			if (StringUtils.isEmpty(AddComRecordActivity.getContent(activity)))
				ToastUtils.showShort(activity, R.string.addcomrecord_contenthint);
			else
				AddComRecordActivity.showConfirmDialogFor(activity);
		}
	}
}
