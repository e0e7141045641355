/*
 * Runs when the product list asks for another page. It either ends paging or asks the activity to
 * load the next page. The test uses the total row count held by the adapter: with 15 rows paging
 * ends, while with 20 or 40 rows another page is requested.
 */
package unnamed;

import cn.fennevik.ui.main.workroom.asset.AllProductListActivity;

public class AllProductListLoadMoreRunnable implements Runnable {
   final AllProductListActivity activity;

   public AllProductListLoadMoreRunnable(AllProductListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // fewer than one full page loaded means there is nothing more to fetch
      if (AllProductListActivity.getProductAdapter(this.activity).getData().size() < 20) {
         AllProductListActivity.getProductAdapter(this.activity).loadMoreEnd(true);
      } else {
         // The loading-more flag is set before the request because AllProductListSubscriber reads
         // it to append the result instead of replacing the list.
         AllProductListActivity.setLoadingMore(this.activity, true);
         AllProductListActivity.increasePage(this.activity);
         AllProductListActivity.loadProducts(this.activity);
      }
   }
}
