/*
 * Runnable that sets the given swipe item layout's pressed state to false, so the reset can be
 * posted to run later on the view's queue.
 */
package unnamed;

import cn.fennevik.widget.BGASwipeItemLayout;

public class ResetPressedTask implements Runnable {

    final BGASwipeItemLayout swipeLayout;


    public ResetPressedTask(BGASwipeItemLayout swipeItemLayout) {
        this.swipeLayout = swipeItemLayout;
    }


    @Override
    public void run() {
        swipeLayout.setPressed(false);
    }
}
