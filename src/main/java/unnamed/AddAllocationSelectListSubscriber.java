/*
 * Fills the allocation adapter of AddAllocationSelectListActivity with a list delivered to this
 * ApiObserver. onNext casts the untyped result to a list of AssetAllocationModel and passes it to
 * onAllocationsLoaded.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.ui.main.workroom.asset.AddAllocationSelectListActivity;

import java.util.List;

public class AddAllocationSelectListSubscriber extends ApiObserver {
   final AddAllocationSelectListActivity activity;

   public AddAllocationSelectListSubscriber(AddAllocationSelectListActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onAllocationsLoaded((List) result);
   }

   public void onAllocationsLoaded(List<AssetAllocationModel> list) {
      // With a null adapter the result is ignored. Otherwise setNewData replaces every row rather
      // than appending.
      if (AddAllocationSelectListActivity.getAllocationAdapter(this.activity) != null) {
         AddAllocationSelectListActivity.getAllocationAdapter(this.activity).setNewData(list);
      }
   }
}
