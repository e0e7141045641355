/*
 * Binds SelectTypeItem entries by writing each item's name into tv_select_type; no child-click
 * targets are registered.
 */
package unnamed;

import cn.fennevik.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectTypeAdapter extends BaseQuickAdapter {

    public SelectTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SelectTypeItem consumerBean = (SelectTypeItem) item;
        convertSelectType(helper, consumerBean);
    }

    protected void convertSelectType(BaseViewHolder helper, SelectTypeItem selectTypeItem) {
        helper.setText(R.id.tv_select_type, selectTypeItem.getName());
    }

}
