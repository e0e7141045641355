/*
 * Connects ProductBigPictureFragment to a pull-to-refresh frame. A pull is allowed only when the
 * fragment's productRecyclerView can be pulled down, and starting a refresh calls refreshProducts.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.ProductBigPictureFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ProductRefreshHandler implements PtrHandler {
    final ProductBigPictureFragment fragment;

    public ProductRefreshHandler(ProductBigPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // The fragment's productRecyclerView is checked in place of the content view argument, so
        // pulling depends on the list being scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, fragment.productRecyclerView, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        ProductBigPictureFragment.refreshProducts(fragment);
    }
}
