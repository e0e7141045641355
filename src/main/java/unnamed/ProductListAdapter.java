package unnamed;

import android.view.View;
import android.widget.CheckBox;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.ProductListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Products with a check box, for picking the products of a category. A tap on a row flips the
 * product's select flag, redraws the row and hands the product to the ProductSelectListener.
 */
public class ProductListAdapter extends BaseQuickAdapter {

    private ProductSelectListener productSelectListener;

    public ProductListAdapter(int layoutResId, List<ProductListModel.ProductListDetailBean> data) {
        super(layoutResId, data);
    }

    public void setOnProductSelectListener(ProductSelectListener listener) {
        this.productSelectListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final ProductListModel.ProductListDetailBean product = (ProductListModel.ProductListDetailBean) item;
        helper.setText(R.id.tv_product_name, product.getName());
        // Category 9 shows only the starting amount, the others the amount and the term, as in the
        // product list.
        if (product.getCategoryProperty() == 9) {
            helper.setText(R.id.tv_minAmount_and_term, mContext.getString(R.string.productStart,
                    FormatUtils.formatRmbWanYi(product.getMinAmount()), product.getCurrencyUnit()));
        } else {
            helper.setText(R.id.tv_minAmount_and_term, mContext.getString(R.string.productLimitAmount)
                    + "  " + FormatUtils.formatRmbWanYi(product.getMinAmount()) + product.getCurrencyUnit()
                    + "  " + mContext.getString(R.string.productSeparator)
                    + "  " + mContext.getString(R.string.productTerm) + "  " + product.getTerm());
        }
        // The row takes the tap; the box only shows the flag.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setClickable(false);
        checkBox.setChecked(product.isSelect());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product.setSelect(!product.isSelect());
                notifyItemChanged(helper.getLayoutPosition());
                if (productSelectListener != null) {
                    productSelectListener.onProductSelected(product);
                }
            }
        });
    }

    public interface ProductSelectListener {
        void onProductSelected(ProductListModel.ProductListDetailBean item);
    }
}
