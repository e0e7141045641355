/*
 * Binds evaluation questions, each with a title and a nested list of options. The nested list is
 * built from OptionAdapter and receives the question's answer ids, so the chosen options are
 * highlighted.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.EvaluationResultModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvestorQuestionAdapter extends BaseQuickAdapter {

    public InvestorQuestionAdapter(int layoutResId, List<EvaluationResultModel.InvestorQuestionListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindQuestion(baseViewHolder, (EvaluationResultModel.InvestorQuestionListBean) o);
    }

    protected void bindQuestion(BaseViewHolder baseViewHolder, EvaluationResultModel.InvestorQuestionListBean data) {
        // A null bean leaves the row as it was, with no text or options set.
        if (data != null) {
            // The question id and description fill the option_title template.
            baseViewHolder.setText(R.id.tv_result_title, mContext.getResources().getString(R.string.option_title, data.getId(), data.getDescription()));
            List<EvaluationResultModel.InvestorQuestionListBean.OptionsBean> options = data.getOptions();
            RecyclerView rvOption = baseViewHolder.getView(R.id.rv_options);
            // A new layout manager and adapter are created on every bind, so a recycled row always
            // shows the current question's options.
            rvOption.setLayoutManager(new LinearLayoutManager(mContext));
            rvOption.setAdapter(new OptionAdapter(R.layout.item_option, options, data.getAnswerId()));
        }
    }
}
