/*
 * Handles the cancel choice of the consumer delete dialog: it only closes the dialog, so nothing
 * is deleted.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.ConsumerDetailActivity;

public class ConsumerDetailDismissListener implements View.OnClickListener {
    public ConsumerDetailDismissListener(ConsumerDetailActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {
        // No delete call follows, so the consumer stays as it was.
        ConsumerDetailActivity.getConfirmDialog(this.activity).dismiss();
    }

    final ConsumerDetailActivity activity;
}
