/*
 * Relays a tap on a pager page to the pager's item listener with that page's index and path.
 * Nothing happens if no listener has been set.
 */
package unnamed;

import android.view.View;

class ImagePageClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    final int position;
    final String path;

    ImagePageClickListener(final ImagePagerAdapter adapter, final int position, final String path) {
        this.adapter = adapter;
        this.position = position;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after the page was created is still used.
        if (adapter.listener != null){
            adapter.listener.onItemClick(position, path);
        }
    }
};
