/*
 * Handles the confirm button of the consumer delete dialog by closing the dialog and then starting
 * the delete.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.ConsumerDetailActivity;

public class ConsumerDetailActionListener implements View.OnClickListener {
    public ConsumerDetailActionListener(ConsumerDetailActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first leaves the dialog closed whatever the delete outcome.
        ConsumerDetailActivity.getConfirmDialog(this.activity).dismiss();
        ConsumerDetailActivity.deleteConsumer(this.activity);
    }

    final ConsumerDetailActivity activity;
}
