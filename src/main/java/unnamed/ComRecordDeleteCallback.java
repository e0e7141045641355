/*
 * Handles a successful communication-record delete by dropping the row at the position captured at
 * construction, then switching the list to its empty view when no data is left.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.ComRecordFragment;

public class ComRecordDeleteCallback extends BaseListSubscriber {
    public ComRecordDeleteCallback(ComRecordFragment fragment, BaseListSubscriber.ListCallback listener, int position) {
        super(listener);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Object o) {
        // The response is cast to String and handed on, but removeRecordAt does not use it.
        this.removeRecordAt((String) o);
    }

    public void removeRecordAt(String result) {
        // Removal runs before the emptiness check so the check sees the shortened list; with one
        // row at position 0 the list becomes empty.
        ComRecordFragment.getAdapter(this.fragment).remove(this.position);
        // A null data list or one with no entries resets the data to null and shows the fragment's
        // empty view.
        if (ComRecordFragment.getListAdapter(this.fragment).getData() == null ||
                ComRecordFragment.getQuickAdapter(this.fragment).getData().size() <= 0) {
            ComRecordFragment.getRecyclerAdapter(this.fragment).setNewData(null);
            ComRecordFragment.getRecordAdapter(this.fragment).setEmptyView(ComRecordFragment.getEmptyView(this.fragment));
        }
    }

    final ComRecordFragment fragment;
    final int position;
}
