/*
 * Binds team reservation rows with the product name, the reserved amount exactly as given, and the
 * signed amount formatted with grouped digits and two decimals.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.MyTeamModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyTeamReservationAdapter extends BaseQuickAdapter{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindReservation(baseViewHolder,(MyTeamModel.ResevervationsBean) o);
    }

    public MyTeamReservationAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindReservation(BaseViewHolder holder ,MyTeamModel.ResevervationsBean bean){

        // A null sign amount shows the workroom_default_money string instead, since calling
        // doubleValue on it would throw.
        holder.setText(R.id.tv_product_name,bean.getProductName())
                .setText(R.id.tv_yy_money,bean.getReservateAmount())
                .setText(R.id.tv_finish_money,bean.getSignAmount() != null ? mContext.getString(R.string.workroom_unit_wanyuan, FormatUtils.formatGroupedDecimal2(bean.getSignAmount().doubleValue())) : mContext.getString(R.string.workroom_default_money));
    }
}
