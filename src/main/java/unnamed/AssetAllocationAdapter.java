package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.AssetAllocationModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds allocation plans: name, total amount, introduction and the time the plan was sent.
 */
public class AssetAllocationAdapter extends BaseQuickAdapter {

    public AssetAllocationAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertAllocation(helper, (AssetAllocationModel) item);
    }

    protected void convertAllocation(BaseViewHolder helper, AssetAllocationModel model) {
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_introduce, model.getIntroduction());
        // As on the detail screen: a plan with a negative owner, or without a total, shows no
        // amount.
        Double totalAmount = model.getTotalAmount();
        helper.setText(R.id.tv_money, mContext.getString(R.string.asset_assets_money,
                totalAmount != null ? FormatUtils.formatAmountTrimmed(totalAmount) : "0.00"));
        helper.setVisible(R.id.tv_money, model.getOwner() >= 0 && totalAmount != null && totalAmount != 0.0);
        // A plan that was never sent shows "--", as on the detail screen.
        helper.setText(R.id.tv_time, mContext.getString(R.string.asset_assets_send_time,
                model.getSendTime() != null ? FormatUtils.formatDateTime(model.getSendTime()) : "--"));
    }
}
