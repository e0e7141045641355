package unnamed;

import android.view.View;

import cn.fennevik.ui.contacts.AddContactsActivity;
import cn.fennevik.ui.contacts.GroupMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a chosen contact in the strip unchecks it in the contact list, which in turn takes it
 * out of the strip.
 */
public class SelectedItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AddContactsActivity activity;

    public SelectedItemClickListener(AddContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupMemberBean member = (GroupMemberBean) adapter.getData().get(position);
        AddContactsActivity.getContactsAdapter(activity).unselect(member);
    }
}
