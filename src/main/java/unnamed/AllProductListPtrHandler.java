/*
 * Connects pull-to-refresh on AllProductListActivity to the activity. A pull may start only when
 * the activity's mRecycleView can't scroll up any further, and a refresh that has begun reloads
 * the list through refreshList.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.asset.AllProductListActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class AllProductListPtrHandler implements PtrHandler {
   final AllProductListActivity activity;

   public AllProductListPtrHandler(AllProductListActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
      // The check uses the activity's mRecycleView instead of the content view passed in.
      return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.activity.mRecycleView, header);
   }

   @Override
   public void onRefreshBegin(PtrFrameLayout frame) {
      AllProductListActivity.refreshList(this.activity);
   }
}
