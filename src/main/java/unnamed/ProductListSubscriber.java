/*
 * Feeds the product list from an ApiObserver request into ProductListFragment. A non-null list
 * replaces the fragment's items and is shown, while a null list leaves the current items and
 * display untouched. Errors run the parent's handling and then the fragment's onLoadError.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ProductListModel;
import cn.fennevik.ui.main.product.ProductListFragment;

import java.util.List;

public class ProductListSubscriber extends ApiObserver {
    final ProductListFragment fragment;

    public ProductListSubscriber(ProductListFragment fragment, Context context, boolean isShowDefaultLoading) {
        super(context, isShowDefaultLoading);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object model) {
        updateProducts((List<ProductListModel.ProductListDetailBean>) model);
    }

    public void updateProducts(List<ProductListModel.ProductListDetailBean> products) {
        if (null != products) {
            ProductListFragment.setItems(fragment, products);
            // showData reads the list back through getItems, so it shows exactly what was just
            // stored.
            fragment.showData(ProductListFragment.getItems(fragment));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.onLoadError();
    }
}
