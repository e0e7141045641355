/*
 * After a successful send, shows the success toast text from resources and leaves the screen
 * through onBackPressed. The ResponseModel content is never read.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.asset.SendConsumerActivity;
import cn.renladex.net.ResponseModel;

public class SendConsumerSuccessSubscriber extends ApiObserver {
   final SendConsumerActivity activity;

   public SendConsumerSuccessSubscriber(SendConsumerActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onSent((ResponseModel) result);
   }

   public void onSent(ResponseModel model) {
      ToastUtils.showShort(this.activity, this.activity.getString(R.string.send_consumer_success_tip));
      this.activity.onBackPressed();
   }
}
