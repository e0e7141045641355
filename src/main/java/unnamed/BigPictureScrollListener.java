/*
 * Tells ProductBigPictureFragment to update its current item once the list's scrolling settles.
 * Dragging and settling states are ignored, so the update runs only after the list has stopped.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import cn.fennevik.ui.main.product.ProductBigPictureFragment;

public class BigPictureScrollListener extends RecyclerView.OnScrollListener {
    final ProductBigPictureFragment fragment;

    public BigPictureScrollListener(ProductBigPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ProductBigPictureFragment.updateCurrentItem(fragment);
        }
    }
}
