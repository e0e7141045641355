/*
 * Binds department summary rows: a title, then member count, target and signed amount, each
 * rendered from an HTML-formatted string resource.
 */
package unnamed;

import android.text.Html;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.MyDeptSummaryModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeptSummaryAdapter extends BaseQuickAdapter {


    public DeptSummaryAdapter(int layoutResId, List<MyDeptSummaryModel.MyDeptSummaryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindDeptSummary(baseViewHolder, (MyDeptSummaryModel.MyDeptSummaryBean) o);
    }

    protected void bindDeptSummary(BaseViewHolder baseViewHolder, MyDeptSummaryModel.MyDeptSummaryBean data) {
        baseViewHolder.setText(R.id.title, data.getName());
        // Html.fromHtml turns markup in the formatted resource into styled text before it is set
        // on the view.
        baseViewHolder.setText(R.id.tv_members, Html.fromHtml(mContext.getString(R.string.workroom_dept_memeber, data.getMembers())));
        // A null target passes the double 0.00 as the format argument instead of a grouped-decimal
        // string, so the template receives a number in that case. The same holds for the signed
        // amount on the next line.
        baseViewHolder.setText(R.id.tv_target, Html.fromHtml(mContext.getString(R.string.workroom_dept_taget, data.getTarget() != null ? FormatUtils.formatGroupedDecimal2(data.getTarget().doubleValue()) : 0.00)));
        baseViewHolder.setText(R.id.tv_signAmount, Html.fromHtml(mContext.getString(R.string.workroom_dept_taget, data.getSignAmount() != null ? FormatUtils.formatGroupedDecimal2(data.getSignAmount().doubleValue()) : 0.00)));
    }
}
