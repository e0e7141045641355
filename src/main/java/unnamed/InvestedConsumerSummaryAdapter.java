/*
 * Renders invested-customer summaries: name, invest count, invest amount and risk evaluation. The
 * phone and add-communication icons are registered as child-click targets. The evaluation label is
 * coloured c11 when the customer is unevaluated and c10 otherwise.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.IncastConsumerModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvestedConsumerSummaryAdapter extends BaseQuickAdapter {

    public InvestedConsumerSummaryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        IncastConsumerModel.SearchInvestedVo con = (IncastConsumerModel.SearchInvestedVo) item;
        convertInvestedConsumer(helper, con);
    }

    protected void convertInvestedConsumer(BaseViewHolder helper, IncastConsumerModel.SearchInvestedVo con) {
        helper.setText(R.id.tv_name, con.getName());
        // Concatenating with "" turns the count into text, so the setText overload that takes a
        // String is used instead of the one that treats an int as a string resource id.
        helper.setText(R.id.tv_invest_count, con.getInvestCount() + "");
        if (con.getInvestAmount() != null) {
            helper.setText(R.id.tv_invest_amount, FormatUtils.formatGroupedDecimal2(con.getInvestAmount()));
        } else {
            // A null amount shows zero in the same grouped format instead of being left blank.
            helper.setText(R.id.tv_invest_amount, FormatUtils.formatGroupedDecimal2(0));
        }
        helper.addOnClickListener(R.id.img_phone).addOnClickListener(R.id.img_add_conmunication);

        // A null risk name and one equal to the not_evaluation string both take this branch,
        // showing that string in colour c11.
        if (mContext.getResources().getString(R.string.not_evaluation).equals(con.getRiskName())
                || con.getRiskName() == null) {
            helper.setText(R.id.tv_evaluation_type, mContext.getResources().getString(R.string.not_evaluation));
            // The colour is set in both branches so a recycled view does not keep the other
            // branch's colour.
            TextView tv = helper.getView(R.id.tv_evaluation_type);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c11));
        } else {
            helper.setText(R.id.tv_evaluation_type, con.getRiskName());
            TextView tv = helper.getView(R.id.tv_evaluation_type);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c10));
        }

    }

}
