package unnamed;

import cn.fennevik.R;
import cn.fennevik.ui.contacts.GroupMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The strip of contacts chosen so far, by name. A tap on one is handled by the item click
 * listener, which unchecks it again.
 */
public class SelectedContactsAdapter extends BaseQuickAdapter {

    public SelectedContactsAdapter(int layoutResId, List<GroupMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_name, ((GroupMemberBean) item).getName());
    }
}
