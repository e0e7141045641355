/*
 * Makes the right action callback of AssetAllocationActivity open AddAllocationPlanActivity.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;
import cn.fennevik.ui.main.workroom.asset.AssetAllocationActivity;

public class AssetAllocationRightActionCallback extends BaseFragmentActivity.EmptyActionCallBack {
   final AssetAllocationActivity activity;

   public AssetAllocationRightActionCallback(AssetAllocationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void getRightActionCallBack(View view) {
      // The base callback runs first, and then the new-plan screen opens through the activity's
      // openActivity.
      super.getRightActionCallBack(view);
      this.activity.openActivity(AddAllocationPlanActivity.class);
   }
}
