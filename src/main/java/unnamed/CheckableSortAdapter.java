/*
 * Binds SortModel rows into a quick adapter list, showing each sort type's label and marking the
 * checked one through its text color and row background.
 */
package unnamed;

import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.SortModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CheckableSortAdapter extends BaseQuickAdapter{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindSortType(baseViewHolder,(SortModel) o);
    }

    public CheckableSortAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Both branches set the text color and the row background, because a recycled row would
     * otherwise keep the colors of the item bound to it before.
     */
    protected void bindSortType(BaseViewHolder holder ,SortModel model){
        TextView textView = (TextView) holder.getView(R.id.tv_sort_type);
        textView.setText(model.getType());
        if (model.isChecked()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.c23));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.c10));
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.c2));
        }
    }
}
