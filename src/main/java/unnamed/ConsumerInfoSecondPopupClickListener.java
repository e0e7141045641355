/*
 * Cancels deletion: it dismisses the activity's delete dialog without sending a delete request.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;

public class ConsumerInfoSecondPopupClickListener implements View.OnClickListener {
    final ConsumerInfoActivity activity;

    public ConsumerInfoSecondPopupClickListener(ConsumerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConsumerInfoActivity.getDeleteDialog(activity).dismiss();
    }
}
