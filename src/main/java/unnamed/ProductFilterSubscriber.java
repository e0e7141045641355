/*
 * Passes the Boolean result of a BaseListSubscriber request to ProductFragment.switchContent as
 * the risk-selection flag, together with the fragment's current categoryId.
 */
package unnamed;

import cn.fennevik.ui.main.product.ProductFragment;

public class ProductFilterSubscriber extends BaseListSubscriber<Boolean> {
    final ProductFragment fragment;

    public ProductFilterSubscriber(ProductFragment fragment, BaseListSubscriber.ListCallback listCallback) {
        super(listCallback);
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean isRiskSelected) {
        ProductFragment.switchContent(fragment, isRiskSelected, fragment.categoryId);
    }
}
