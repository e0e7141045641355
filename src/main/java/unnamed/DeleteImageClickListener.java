/*
 * Forwards a tap on a picked image's delete button to the picker's listener with the bound row
 * index.
 */
package unnamed;

import android.view.View;

class DeleteImageClickListener implements View.OnClickListener {
    final ImagePickerAdapter adapter;
    /**
     * Captured when the row is bound, so it reflects the index at that moment.
     */
    final int position;

    DeleteImageClickListener(final ImagePickerAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDeleteClick(position);
    }
};
