/*
 * Forwards a tap on a picked image to the picker's listener with the row index captured at bind
 * time.
 */
package unnamed;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final ImagePickerAdapter adapter;
    final int position;

    ImageClickListener(final ImagePickerAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
};
