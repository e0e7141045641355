package unnamed;

import cn.fennevik.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Legend of the allocation ring chart: each category's colour, name and ratio.
 */
public class AssetRingAdapter extends BaseQuickAdapter {

    public AssetRingAdapter(int layoutResId, List<AllocationCategory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        AllocationCategory category = (AllocationCategory) item;
        // rank holds the colour the chart draws this category with.
        helper.getView(R.id.view_color).setBackgroundColor(category.getRank());
        helper.setText(R.id.tv_name, category.getName());
        helper.setText(R.id.tv_percent, FormatUtils.formatGroupedDecimal2(category.getPercent()) + "%");
    }
}
