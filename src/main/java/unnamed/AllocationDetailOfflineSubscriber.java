/*
 * Checks a product's status before opening its detail page. onNext casts the result to Integer,
 * and status 99 shows the offline toast. Any other value builds the product detail URL from the
 * stored WebLinkParams and opens it in CommonWebViewActivity. A failed request also shows the
 * offline toast, after the base error handling.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity;

public class AllocationDetailOfflineSubscriber extends ApiObserver {
   final AllocationDetailActivity activity;
   final WebLinkParams params;

   public AllocationDetailOfflineSubscriber(AllocationDetailActivity activity, Context context, WebLinkParams params) {
      super(context);
      this.activity = activity;
      this.params = params;
   }

   @Override
   public void onNext(Object result) {
      this.onProductStatus((Integer) result);
   }

   public void onProductStatus(Integer status) {
      // status 99 means the product is offline
      if (status.intValue() == 99) {
         ToastUtils.showShort(this.activity.getApplicationContext(), this.activity.getString(R.string.asset_product_offline));
      } else {
         String url = URLChooser.getProductDetailUrl(this.params.productId, this.params.productType);
         // productId and productType come from the params given at construction, and the web page
         // is opened with its footer hidden.
         CommonWebViewActivity.start(this.activity, new CommonWebViewActivity.DataHolderBuilder().setLink(url).setShowFooter(false).build());
      }
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      ToastUtils.showShort(this.activity.getApplicationContext(), this.activity.getString(R.string.asset_product_offline));
   }

   /**
    * Because this returns true and onError shows the offline toast, a failed status request looks
    * to the user like an offline product.
    */
   @Override
   public boolean handlesErrorItself() {
      return true;
   }
}
