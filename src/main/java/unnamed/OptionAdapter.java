/*
 * Binds answer options for one evaluation question and highlights those whose id appears in the
 * selected list. The view's original text colours are kept in a tag and restored on each bind, so
 * a recycled row does not keep an old highlight.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.EvaluationResultModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OptionAdapter extends BaseQuickAdapter{

    /**
     * May be null, in which case options are shown without any colour handling.
     */
    private List<Integer> selectedIds;

    public OptionAdapter(int layoutResId, List<EvaluationResultModel.InvestorQuestionListBean.OptionsBean> data, List<Integer> selectedIds) {
        super(layoutResId, data);
        this.selectedIds = selectedIds;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindOption(baseViewHolder, (EvaluationResultModel.InvestorQuestionListBean.OptionsBean) o);
    }

    protected void bindOption(BaseViewHolder baseViewHolder, EvaluationResultModel.InvestorQuestionListBean.OptionsBean data) {
        if (data != null){
            baseViewHolder.setText(R.id.tv_option, data.getDescription());
            if (selectedIds == null){
                return;
            }
            TextView optionView = (TextView) baseViewHolder.getView(R.id.tv_option);
            // Saved only on first bind, while the view still has its layout colours; later binds
            // reuse the stored ColorStateList.
            if (optionView.getTag(R.id.tv_option) == null) optionView.setTag(R.id.tv_option, optionView.getTextColors());
            // Resets to the original colours before the loop, so an option that is no longer
            // selected loses its highlight.
            optionView.setTextColor((ColorStateList) optionView.getTag(R.id.tv_option));
            int count = selectedIds.size();
            for (int i=0;i<count;i++){
                // Compares the option's id with each selected id unboxed to int. The loop does not
                // stop at the first match, which has no extra effect because every match sets the
                // same colour.
                if (data.getId() == selectedIds.get(i).intValue()){
                    ((TextView)baseViewHolder.getView(R.id.tv_option)).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                }
            }
        }
    }
}
