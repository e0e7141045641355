/*
 * Binds cooperating-advisor rows with name, mobile and total signed amount. The amount label is
 * coloured and made tappable, and the click listener decides at tap time whether to open the
 * reservation detail.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.MyCooperateAdvisorModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CooperateAdvisorAdapter extends BaseQuickAdapter {


    public CooperateAdvisorAdapter(int layoutResId, List<MyCooperateAdvisorModel.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindAdvisor(baseViewHolder, (MyCooperateAdvisorModel.ListBean) o);
    }


    protected void bindAdvisor(BaseViewHolder baseViewHolder, MyCooperateAdvisorModel.ListBean data) {
        // Read once so the label text, the colour and the click listener all see the same boxed
        // value, which may be null.
        Double totalSignAmount = data.getTotalSignAmount();

        // A null amount shows "0.00". Only an amount above zero gets the primary colour, so zero
        // and null both use c18. The listener gets the raw amount and applies the same positive
        // test before navigating.
        baseViewHolder.setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_mobile, data.getMobile())
                .setText(R.id.tv_money, totalSignAmount != null ? FormatUtils.formatGroupedDecimal2(totalSignAmount.doubleValue()) : "0.00")
                .setTextColor(R.id.tv_money, totalSignAmount != null && totalSignAmount > 0 ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.c18))
                .setOnClickListener(R.id.tv_money, new ReservationClickListener(this, totalSignAmount, data));

    }

}
