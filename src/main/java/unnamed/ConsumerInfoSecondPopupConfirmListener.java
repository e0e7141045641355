/*
 * Confirms deletion: it closes the delete dialog first, then asks the activity to send the
 * delete-consumer request.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;

public class ConsumerInfoSecondPopupConfirmListener implements View.OnClickListener {
    final ConsumerInfoActivity activity;

    public ConsumerInfoSecondPopupConfirmListener(ConsumerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the request starts, so it is not left on screen while the
        // request runs.
        ConsumerInfoActivity.getDeleteDialog(activity).dismiss();
        ConsumerInfoActivity.requestDeleteConsumer(activity);
    }
}
