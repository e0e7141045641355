package unnamed;

import android.widget.EditText;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.widget.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the products of a category: name, an editable suggested amount and the amount type, with
 * swipe-to-delete. The amount type and delete buttons go to the adapter's child click listener;
 * the typed amounts are read back from the rows on save.
 */
public class AssetProductAdapter extends BaseQuickAdapter {

    /**
     * Every swipe layout bound so far; closeAllSwipes closes them all.
     */
    private List<BGASwipeItemLayout> swipeLayouts = new ArrayList<>();

    public AssetProductAdapter(int layoutResId, List<AssetAllocationModel.CategoryListBean.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertProduct(helper, (AssetAllocationModel.CategoryListBean.ProductListBean) item);
    }

    protected void convertProduct(BaseViewHolder helper, AssetAllocationModel.CategoryListBean.ProductListBean product) {
        helper.setText(R.id.tv_product_name, product.getProductName());
        // Amount type 2 is the fee, anything else (1 or unset) the money amount.
        Integer amountType = product.getAmountType();
        helper.setText(R.id.tv_money_type, mContext.getString(amountType != null && amountType == 2
                ? R.string.assets_add_classify_suggets_fee : R.string.assets_add_classify_suggets_money));
        // Both branches set the text, so a recycled row never shows the previous product's amount.
        EditText etMoney = helper.getView(R.id.et_money);
        Double amount = product.getAmount();
        etMoney.setText(amount != null && amount != 0 ? FormatUtils.formatGroupedDecimal2(amount) : "");
        helper.addOnClickListener(R.id.tv_money_type);
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        BGASwipeItemLayout swipe = helper.getView(R.id.sil_item_bgaswipe_root);
        if (!swipeLayouts.contains(swipe)) {
            swipeLayouts.add(swipe);
        }
    }

    /**
     * Closes every row left open, e.g. after its delete button removed a row.
     */
    public void closeAllSwipes() {
        for (BGASwipeItemLayout swipe : swipeLayouts) {
            BGASwipeItemLayout.close(swipe);
        }
    }
}
