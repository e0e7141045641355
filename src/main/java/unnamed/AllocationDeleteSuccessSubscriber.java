/*
 * Reacts to a successful delete request started from AllocationDetailActivity. onNext casts the
 * result to ResponseModel and passes it to onDeleted, which never reads the response content. It
 * shows a fixed toast on the application context, posts DeleteSuccessEvent and leaves the detail
 * screen.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity;
import cn.renladex.net.ResponseModel;

import org.greenrobot.eventbus.EventBus;

public class AllocationDeleteSuccessSubscriber extends ApiObserver {
   final AllocationDetailActivity activity;

   public AllocationDeleteSuccessSubscriber(AllocationDetailActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onDeleted((ResponseModel) result);
   }

   /**
    * Shows a toast, posts DeleteSuccessEvent so listeners can react, and then leaves the
    * detail screen.
    */
   public void onDeleted(ResponseModel model) {
      ToastUtils.showShort(this.activity.getApplicationContext(), "\u5220\u9664\u6210\u529f");
      EventBus.getDefault().post(new DeleteSuccessEvent());
      this.activity.onBackPressed();
   }
}
