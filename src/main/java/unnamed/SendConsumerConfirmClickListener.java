/*
 * Confirms the send dialog of SendConsumerActivity. It closes the dialog, reads the trimmed
 * message text, and calls sendConsumers with the investor ids collected by
 * SendConsumerRightActionCallback.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.fennevik.ui.main.workroom.asset.SendConsumerActivity;

import org.json.JSONArray;

public class SendConsumerConfirmClickListener implements View.OnClickListener {
   final SendConsumerActivity activity;
   final EditText messageInput;
   final JSONArray investorIds;

   public SendConsumerConfirmClickListener(SendConsumerActivity activity, EditText messageInput, JSONArray investorIds) {
      this.activity = activity;
      this.messageInput = messageInput;
      this.investorIds = investorIds;
   }

   @Override
   public void onClick(View view) {
      SendConsumerActivity.getSendDialog(this.activity).dismiss();
      // Trimming means a message of only spaces is sent as an empty string.
      String message = this.messageInput.getText().toString().trim();
      SendConsumerActivity.sendConsumers(this.activity, this.investorIds, message);
   }
}
