/*
 * Switches the tab pager to the page of the clicked title, reaching mViewPager through the
 * adapter's activity field. index is the position captured when the title view was built.
 */
package unnamed;

import android.view.View;

class AssetAllocationTabClickListener implements View.OnClickListener {
   final AssetAllocationTabAdapter adapter;
   final int index;

   AssetAllocationTabClickListener(AssetAllocationTabAdapter adapter, int index) {
      this.adapter = adapter;
      this.index = index;
   }

   @Override
   public void onClick(View view) {
      this.adapter.activity.mViewPager.setCurrentItem(this.index);
   }
}
