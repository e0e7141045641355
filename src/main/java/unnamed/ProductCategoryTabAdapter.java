/*
 * Binds product category tabs, drawing the checked tab with a primary-coloured fill and white
 * text, and every other tab with a white fill and dark text.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.ProductCategoryModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductCategoryTabAdapter extends BaseQuickAdapter {


    public ProductCategoryTabAdapter(int layoutResId, List<ProductCategoryModel.CategoryBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object o) {
        bindCategory(baseViewHolder, (ProductCategoryModel.CategoryBean) o);
    }


    protected void bindCategory(BaseViewHolder baseViewHolder, ProductCategoryModel.CategoryBean bean) {
        // The item's root background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) baseViewHolder.getConvertView().getBackground();
        baseViewHolder.setText(R.id.tv_product_type, bean.getName());

        // Both branches set the fill and the text colour, so a recycled tab never keeps the
        // previous tab's state.
        if (bean.isChecked()) {
            // Changes the fill colour of the drawable object in place.
            drawable.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            baseViewHolder.setTextColor(R.id.tv_product_type, Color.parseColor("#ffffff"));
        } else {
            drawable.setColor(Color.parseColor("#ffffff"));
            baseViewHolder.setTextColor(R.id.tv_product_type, Color.parseColor("#333333"));
        }


    }
}
