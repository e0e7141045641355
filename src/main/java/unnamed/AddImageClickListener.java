/*
 * Binds consumer rows, one per bean, by showing each consumer's name and mobile number; the base
 * adapter passes each row's item to convert, which casts it and hands off to bindConsumer.
 */
package unnamed;

import android.view.View;

class AddImageClickListener implements View.OnClickListener{
    final ImagePickerAdapter adapter;

    AddImageClickListener(final ImagePickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = adapter.paths.contains("add_picture_indicator") ? adapter.paths.size() - 1 : adapter.paths.size();
        adapter.listener.onAddClick(position);
    }
};
