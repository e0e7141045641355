/*
 * Handles a successful attachment delete by dropping the row at the position captured at
 * construction, then switching the list to its empty view when no data is left.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.AttachmentFragment;

public class AttachmentDeleteCallback extends BaseListSubscriber {
    public AttachmentDeleteCallback(AttachmentFragment fragment, BaseListSubscriber.ListCallback listener, int position) {
        super(listener);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Object o) {
        // The response is cast to String and handed on, but removeAttachmentAt does not use it.
        this.removeAttachmentAt((String) o);
    }

    public void removeAttachmentAt(String result) {
        // Removal runs before the emptiness check so the check sees the shortened list; with one
        // row at position 0 the list becomes empty.
        AttachmentFragment.getAdapter(this.fragment).remove(this.position);
        // A null data list or one with no entries resets the data to null and shows the fragment's
        // empty view.
        if (AttachmentFragment.getListAdapter(this.fragment).getData() == null ||
                AttachmentFragment.getQuickAdapter(this.fragment).getData().size() <= 0) {
            AttachmentFragment.getRecyclerAdapter(this.fragment).setNewData(null);
            AttachmentFragment.getAttachmentAdapter(this.fragment).setEmptyView(AttachmentFragment.getEmptyView(this.fragment));
        }
    }

    final AttachmentFragment fragment;
    final int position;
}
