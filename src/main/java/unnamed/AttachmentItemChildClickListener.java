/*
 * Reacts to taps on child views inside attachment list rows and, for the delete icon, asks the
 * fragment to show a delete confirmation for that row.
 */
package unnamed;

import android.view.View;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.CustomerAttachmentModel;
import cn.fennevik.ui.main.consumer.AttachmentFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AttachmentItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public AttachmentItemChildClickListener(AttachmentFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's model is read before the switch, so every child tap casts the item to
        // CustomerAttachmentModel.
        CustomerAttachmentModel attachmentModel = (CustomerAttachmentModel) adapter.getItem(position);
        // Only img_delete is handled; taps on any other child id do nothing.
        switch (view.getId()) {
            case R.id.img_delete:
                AttachmentFragment.showDeleteConfirmDialog(this.fragment, position, attachmentModel.getId());
                break;
        }
    }

    final AttachmentFragment fragment;
}
