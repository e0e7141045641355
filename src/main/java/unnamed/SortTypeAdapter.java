/*
 * Binds SortModel rows with the sort type text alone, leaving out the checked state that
 * CheckableSortAdapter shows through colors.
 */
package unnamed;

import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.SortModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SortTypeAdapter extends BaseQuickAdapter{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindSortText(baseViewHolder,(SortModel) o);
    }

    public SortTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindSortText(BaseViewHolder holder ,SortModel model){
        // The layout given to the constructor must hold a TextView with id tv_sort_type, since the
        // cast and setText rely on it.
        TextView textView = (TextView) holder.getView(R.id.tv_sort_type);
        textView.setText(model.getType());
    }
}
