/*
 * Dismisses the consumer info page's call dialog when the bound view is clicked, and takes no
 * other step.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;

public class ConsumerInfoFirstPopupClickListener implements View.OnClickListener {
    final ConsumerInfoActivity activity;

    public ConsumerInfoFirstPopupClickListener(ConsumerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConsumerInfoActivity.getCallDialog(activity).dismiss();
    }
}
