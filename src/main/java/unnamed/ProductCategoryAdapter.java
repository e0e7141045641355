/*
 * Lists product categories by name. The constructor passes the row layout and the categories to
 * BaseQuickAdapter, which calls convert once for each row it binds.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.ProductCategoryModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds product categories by name, for picking the category of an allocation.
 */
public class ProductCategoryAdapter extends BaseQuickAdapter {

    public ProductCategoryAdapter(int layoutResId, List<ProductCategoryModel.CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item that is not a CategoryBean makes this cast throw.
        helper.setText(R.id.tv_name, ((ProductCategoryModel.CategoryBean) item).getName());
    }
}
