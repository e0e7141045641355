package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.widget.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the categories of an allocation plan: name and ratio, with swipe-to-delete. The delete
 * button goes to the adapter's child click listener.
 */
public class AssetCategoryAdapter extends BaseQuickAdapter {

    /**
     * Every swipe layout bound so far; closeAllSwipes closes them all.
     */
    private List<BGASwipeItemLayout> swipeLayouts = new ArrayList<>();

    public AssetCategoryAdapter(int layoutResId, List<AssetAllocationModel.CategoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertCategory(helper, (AssetAllocationModel.CategoryListBean) item);
    }

    protected void convertCategory(BaseViewHolder helper, AssetAllocationModel.CategoryListBean category) {
        helper.setText(R.id.tv_name, category.getCategoryName());
        // A missing ratio shows as 0%, e.g. 12.5 shows "12.50%".
        double ratio = category.getRatio() != null ? category.getRatio() : 0.0;
        helper.setText(R.id.tv_percent, FormatUtils.formatGroupedDecimal2(ratio) + "%");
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
