/*
 * Long-click listener that forwards to BGASwipeItemLayout.onItemLongClick and returns true,
 * marking the long click as consumed.
 */
package unnamed;

import android.view.View;

import cn.fennevik.widget.BGASwipeItemLayout;

public class SwipeLongClickListener implements View.OnLongClickListener {

    final BGASwipeItemLayout swipeLayout;


    public SwipeLongClickListener(BGASwipeItemLayout swipeItemLayout) {
        this.swipeLayout = swipeItemLayout;
    }


    @Override
    public boolean onLongClick(View v) {
        BGASwipeItemLayout.onItemLongClick(swipeLayout);
        return true;
    }
}
