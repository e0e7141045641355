/*
 * Stores the product list from an ApiObserver request in ProductBigPictureFragment. It then
 * derives the count, sets big-picture mode, rebuilds the RecyclerView and stops pull-to-refresh.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ProductListModel;
import cn.fennevik.ui.main.product.ProductBigPictureFragment;

import java.util.List;

public class ProductBigPictureSubscriber extends ApiObserver {
    final ProductBigPictureFragment fragment;

    public ProductBigPictureSubscriber(ProductBigPictureFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object model) {
        updateProductList((List<ProductListModel.ProductListDetailBean>) model);
    }

    public void updateProductList(List<ProductListModel.ProductListDetailBean> products) {
        ProductBigPictureFragment.setProductList(fragment, products);
        // A null list counts as 0 products.
        ProductBigPictureFragment.setProductCount(fragment, ProductBigPictureFragment.getProductList(fragment) != null
                ? ProductBigPictureFragment.getProductList(fragment).size() : 0);
        // Big-picture mode is on only when there are no products; e.g. 0 items sets it true and 3
        // items set it false.
        if (ProductBigPictureFragment.getProductCount(fragment) == 0) {
            ProductBigPictureFragment.setBigPictureMode(fragment, true);
        } else {
            ProductBigPictureFragment.setBigPictureMode(fragment, false);
        }
        ProductBigPictureFragment.setupRecyclerView(fragment);
        // Stopping the refresh after setupRecyclerView closes the indicator only once the list is
        // rebuilt.
        ProductBigPictureFragment.stopRefresh(fragment);
    }

    /**
     * Errors also stop the refresh, so the indicator does not stay open after a failed request.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ProductBigPictureFragment.stopRefresh(fragment);
    }
}
