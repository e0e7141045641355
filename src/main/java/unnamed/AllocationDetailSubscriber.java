/*
 * Passes a loaded allocation plan to the detail screen. onNext casts the result to
 * AssetAllocationModel, and onDetailLoaded hands it to showDetail unchanged, without a null check
 * of its own.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity;

public class AllocationDetailSubscriber extends ApiObserver {
   final AllocationDetailActivity activity;

   public AllocationDetailSubscriber(AllocationDetailActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onDetailLoaded((AssetAllocationModel) result);
   }

   public void onDetailLoaded(AssetAllocationModel model) {
      AllocationDetailActivity.showDetail(this.activity, model);
   }
}
