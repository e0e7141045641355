package unnamed;

import android.view.View;
import android.widget.CheckBox;

import cn.fennevik.R;
import cn.fennevik.ui.contacts.GroupMemberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Device contacts sorted by their sort letter, each with a check box. A tap on a row checks or
 * unchecks the contact and tells the MemberSelectionCallback. The sections (one per sort letter)
 * are what SectionHeaderDecoration draws and the side bar jumps to.
 */
public class ContactsAdapter extends BaseQuickAdapter {

    private final List<GroupMemberBean> selectedMembers = new ArrayList<>();
    private MemberSelectionCallback memberSelectCallback;

    public ContactsAdapter(List<GroupMemberBean> data) {
        super(R.layout.item_asset_search, data);
    }

    public void setOnMemberSelectListener(MemberSelectionCallback callback) {
        this.memberSelectCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final GroupMemberBean member = (GroupMemberBean) item;
        helper.setText(R.id.tv_name, member.getName());
        helper.setText(R.id.tv_mobile, member.getMobile());
        // The row takes the tap; the box only shows the state.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setClickable(false);
        checkBox.setChecked(selectedMembers.contains(member));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedMembers.contains(member)) {
                    unselect(member);
                } else {
                    selectedMembers.add(member);
                    notifyDataSetChanged();
                    if (memberSelectCallback != null) {
                        memberSelectCallback.onMemberAdded(member);
                        memberSelectCallback.onSelectionCountChanged(selectedMembers.size());
                    }
                }
            }
        });
    }

    /**
     * Unchecks the contact, e.g. when it is tapped in the strip of chosen contacts. A contact
     * that is not checked is left alone.
     */
    public void unselect(GroupMemberBean member) {
        if (selectedMembers.remove(member)) {
            notifyDataSetChanged();
            if (memberSelectCallback != null) {
                memberSelectCallback.onMemberRemoved(member);
                memberSelectCallback.onSelectionCountChanged(selectedMembers.size());
            }
        }
    }

    /**
     * The section of a row: the first character of its sort letter, e.g. 'Z' or '#'.
     */
    public int getSectionForPosition(int position) {
        String letters = ((GroupMemberBean) getData().get(position)).getSortLetters();
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    /**
     * The first row of a section, or -1 when no contact falls in it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether the row starts its section, and so gets a header above it.
     */
    public boolean isFirstInSection(int position) {
        return position == 0 || getSectionForPosition(position) != getSectionForPosition(position - 1);
    }
}
