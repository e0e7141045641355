/*
 * Binds investment record rows: product name, record number, signed amount, term and performance
 * date, each run through the matching string resource or FormatUtils helper.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.InvestRecordModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvestRecordAdapter extends BaseQuickAdapter {


    public InvestRecordAdapter(int layoutResId, List<InvestRecordModel.InvestRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindRecord(baseViewHolder, (InvestRecordModel.InvestRecordBean) o);
    }

    protected void bindRecord(BaseViewHolder baseViewHolder, InvestRecordModel.InvestRecordBean data) {
        baseViewHolder.setText(R.id.tv_product_name, data.getProductName());
        baseViewHolder.setText(R.id.tv_no, mContext.getResources().getString(R.string.consumer_invest_no_count, data.getNo()));
        // signAmount must be non-null here, since doubleValue is called without a check. The
        // grouped two-decimal text is then placed into the amount template.
        baseViewHolder.setText(R.id.tv_invest_record_amount, mContext.getResources().getString(R.string.consumer_invest_amount, FormatUtils.formatGroupedDecimal2(data.getSignAmount().doubleValue())));
        baseViewHolder.setText(R.id.tv_term, data.getTerm());
        // The performance date is shown through FormatUtils.formatDate, unlike the date-time
        // format used elsewhere.
        baseViewHolder.setText(R.id.tv_date, FormatUtils.formatDate(data.getPerformanceDate()));
    }
}
