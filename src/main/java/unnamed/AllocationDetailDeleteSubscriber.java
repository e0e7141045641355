/*
 * Handles the check that runs before an allocation plan is sent to consumers. On success it opens
 * the send screen through openSendConsumer. On a CommonException it shows the activity's confirm
 * dialog with the exception message and the flag set to false.
 */
package unnamed;

import android.content.Context;

import cn.renladex.exception.CommonException;
import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity;

public class AllocationDetailDeleteSubscriber extends ApiObserver {
   final AllocationDetailActivity activity;

   public AllocationDetailDeleteSubscriber(AllocationDetailActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onDeleteCheckResult((BaseResponse) result);
   }

   public void onDeleteCheckResult(BaseResponse response) {
      // Any successful product check goes straight on to the send screen. The response content is
      // never read.
      AllocationDetailActivity.openSendConsumer(this.activity);
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      if (e instanceof CommonException) {
         AllocationDetailActivity.showConfirm(this.activity, ((CommonException) e).getMessage(), false);
      }
   }

   /**
    * Returning true tells ApiObserver that this observer reports its own errors. Errors other than
    * CommonException get only super.onError and no dialog.
    */
   @Override
   public boolean handlesErrorItself() {
      return true;
   }
}
