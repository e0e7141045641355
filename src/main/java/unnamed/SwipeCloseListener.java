/*
 * Click listener that closes the swipe item layout it was created with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.fennevik.widget.BGASwipeItemLayout;

/**
 * 关闭 SwipeItemLayout 的 View.OnClickListener 包装实现类
 *
 */

public class SwipeCloseListener implements View.OnClickListener {
    final BGASwipeItemLayout layout;

    public SwipeCloseListener(BGASwipeItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        BGASwipeItemLayout.close(layout);
    }
}
