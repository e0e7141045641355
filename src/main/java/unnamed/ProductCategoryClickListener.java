/*
 * Handles taps on ProductFragment's category strip. It marks only the tapped category checked,
 * records its index and redraws the adapter. It then copies the category's property and id into
 * tabId and categoryId and fires onTabChanged.
 */
package unnamed;

import android.view.View;

import cn.fennevik.net.api2.content.ProductCategoryModel;
import cn.fennevik.ui.main.product.ProductFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class ProductCategoryClickListener extends OnItemClickListener {
    final ProductFragment fragment;

    public ProductCategoryClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the already selected index returns at once, so content is not reloaded for the
        // current tab.
        if (ProductFragment.getSelectedIndex(fragment) == position) {
            return;
        }
        List<ProductCategoryModel.CategoryBean> items = adapter.getData();
        // A null or empty data list skips every change, including the stored selected index.
        if (null != items && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ProductCategoryModel.CategoryBean item = items.get(i);
                if (i != position) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
            }
            ProductFragment.setSelectedIndex(fragment, position);
            adapter.notifyDataSetChanged();
            fragment.tabId = items.get(position).getProperty();
            fragment.categoryId = items.get(position).getId();
            ProductFragment.onTabChanged(fragment);
        }
    }
}
