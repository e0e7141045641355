/*
 * Closes the send dialog of SendConsumerActivity without sending, so sendConsumers isn't called
 * and the current selection stays as it is.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.asset.SendConsumerActivity;

public class SendConsumerDismissClickListener implements View.OnClickListener {
   final SendConsumerActivity activity;

   public SendConsumerDismissClickListener(SendConsumerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      SendConsumerActivity.getSendDialog(this.activity).dismiss();
   }
}
