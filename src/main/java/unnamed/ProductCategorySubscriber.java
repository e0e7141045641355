/*
 * Stores the categories from an ApiObserver request in ProductFragment, picks the current category
 * and builds the top category strip. The chosen category is marked checked, and its property and
 * id become tabId and categoryId before onTabChanged fires. That way the content loads for that
 * category.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ProductCategoryModel;
import cn.fennevik.ui.main.product.ProductFragment;

import java.util.List;

public class ProductCategorySubscriber extends ApiObserver {
    final ProductFragment fragment;

    public ProductCategorySubscriber(ProductFragment fragment, Context context,
                                                           boolean isShowDefaultLoading) {
        super(context, isShowDefaultLoading);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object model) {
        updateCategories((List<ProductCategoryModel.CategoryBean>) model);
    }

    public void updateCategories(List<ProductCategoryModel.CategoryBean> categories) {
        ProductFragment.setCategories(fragment, categories);
        if (ProductFragment.getCategories(fragment) != null && ProductFragment.getCategories(fragment).size() > 0) {
            ProductCategoryModel.CategoryBean category = null;
            // A stored index above 0 is reused, otherwise the first category is taken; e.g. index
            // 2 picks the third category, and index 0 picks the first.
            if (ProductFragment.getSelectedIndex(fragment) > 0) {
                category = ProductFragment.getCategories(fragment).get(ProductFragment.getSelectedIndex(fragment));
            } else {
                category = ProductFragment.getCategories(fragment).get(0);
            }
            fragment.tabId = category.getProperty();
            fragment.categoryId = category.getId();
            category.setChecked(true);
            ProductFragment.onTabChanged(fragment);
        }
        // The top strip is rebuilt even when the list is null or empty.
        ProductFragment.setupTopRecycler(fragment);
    }
}
