/*
 * Binds FilterItem rows, showing each item's title and showing img_choice only while the item is
 * enabled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.fennevik.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonSelectAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindSelectType(baseViewHolder,(FilterItem) o);
    }

    public CommonSelectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindSelectType(BaseViewHolder holder ,FilterItem item){

        holder.setText(R.id.tv_select_type,item.getTitle());

        ImageView img = (ImageView) holder.getView(R.id.img_choice);
        // Visibility is set in both branches so a recycled row never keeps the image from a
        // previous item; GONE also frees its space.
        if(item.isEnabled()){
            img.setVisibility(View.VISIBLE);
        }else{
            img.setVisibility(View.GONE);
        }

    }
}
