/*
 * Handles a page of products for the product picker. It first marks the products already in the
 * allocation as selected. It then either appends the page to the adapter or replaces the adapter
 * data. The loading-more flag, set by AllProductListLoadMoreRunnable, picks the branch and is
 * cleared here. On error, the base handling runs and then the activity's load-more view is
 * finished.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ProductListModel;
import cn.fennevik.ui.main.workroom.asset.AllProductListActivity;

import java.util.List;

public class AllProductListSubscriber extends ApiObserver {
   final AllProductListActivity activity;

   public AllProductListSubscriber(AllProductListActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onProductsLoaded((List) result);
   }

   public void onProductsLoaded(List<ProductListModel.ProductListDetailBean> list) {
      // mark products that are already part of the allocation as selected
      if (list != null) {
         for (int i = 0; i < list.size(); i++) {
            long id = list.get(i).getId();
            // Nested loop, costing products times allocated items. Each matching allocated entry
            // adds the product to selectedItems once.
            for (int j = 0; j < AllProductListActivity.getAllocatedProducts(this.activity).size(); j++) {
               if (id == AllProductListActivity.getAllocatedProducts(this.activity)
                     .get(j).getProductId()) {
                  list.get(i).setSelect(true);
                  this.activity.selectedItems.add(list.get(i));
               }
            }
         }
      }
      // A null list skips the marking above, and in the loading-more branch it is handled like an
      // empty page.
      if (AllProductListActivity.isLoadingMore(this.activity)) {
         if (list != null && list.size() > 0) {
            AllProductListActivity.setLoadingMore(this.activity, false);
            AllProductListActivity.getProductAdapter(this.activity).addData(list);
            AllProductListActivity.getProductAdapter(this.activity).loadMoreComplete();
         } else {
            // An empty page ends paging. The flag is cleared, the page counter goes back to 1, and
            // loadMoreEnd(true) stops further load-more requests with the footer hidden.
            AllProductListActivity.setLoadingMore(this.activity, false);
            AllProductListActivity.setPage(this.activity, 1);
            AllProductListActivity.getProductAdapter(this.activity).loadMoreEnd(true);
            AllProductListActivity.getProductAdapter(this.activity).loadMoreComplete();
         }
      } else {
         // Outside load-more, this page replaces all adapter data instead of being added to it.
         AllProductListActivity.getProductAdapter(this.activity).setNewData(list);
         AllProductListActivity.finishLoadMoreView(this.activity);
      }
   }

   @Override
   public void onError(Throwable e) {
      // super.onError runs first, so the base observer's error handling happens before the
      // load-more view is closed.
      super.onError(e);
      AllProductListActivity.finishLoadMoreView(this.activity);
   }
}
