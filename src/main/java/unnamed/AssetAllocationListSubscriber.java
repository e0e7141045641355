/*
 * Delivers the allocation plan list to AssetAllocationFragment.showData. The constructor forwards
 * showProgress to ApiObserver, so each caller chooses whether the base observer shows progress for
 * this request.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.ui.main.workroom.asset.AssetAllocationFragment;

import java.util.List;

public class AssetAllocationListSubscriber extends ApiObserver {
   final AssetAllocationFragment fragment;

   public AssetAllocationListSubscriber(AssetAllocationFragment fragment, Context context, boolean showProgress) {
      super(context, showProgress);
      this.fragment = fragment;
   }

   @Override
   public void onNext(Object result) {
      this.onAllocationListLoaded((List) result);
   }

   public void onAllocationListLoaded(List<AssetAllocationModel> list) {
      this.fragment.showData(list);
   }
}
