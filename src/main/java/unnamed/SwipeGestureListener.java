/*
 * Gesture listener for a swipe item: scrolls or flings that are more horizontal than vertical call
 * onHorizontalDrag and are consumed, while the rest pass through. Taps, long presses and double
 * taps act only while the item is closed, toggling its pressed state and triggering a click or
 * long click.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.fennevik.widget.BGASwipeItemLayout;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    final BGASwipeItemLayout swipeLayout;


    public SwipeGestureListener(BGASwipeItemLayout swipeItemLayout) {
        this.swipeLayout = swipeItemLayout;
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The comparison is strict, so equal distances count as vertical and return false;
        // distances of 12 and 5 count as horizontal.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            // 当水平距离比垂直距离大的时候
            BGASwipeItemLayout.onHorizontalDrag(swipeLayout);
            return true;
        }
        return false;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            // 当水平速度比垂直速度大的时候
            BGASwipeItemLayout.onHorizontalDrag(swipeLayout);
            return true;
        }
        return false;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Pressed is cleared first in every case. The click fires only for a closed item;
        // otherwise the tap is not consumed.
        this.swipeLayout.setPressed(false);
        if (this.swipeLayout.isClosed()) {
            return this.swipeLayout.performClick();
        }
        return false;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (this.swipeLayout.isClosed()) {
            // Pressed set on tap-up is cleared by onSingleTapConfirmed when no second tap follows.
            this.swipeLayout.setPressed(true);
            return true;
        }
        return false;
    }


    @Override
    public void onLongPress(MotionEvent e) {
        if (this.swipeLayout.isClosed()) {
            this.swipeLayout.setPressed(true);
            this.swipeLayout.postDelayed(BGASwipeItemLayout.getResetPressedTask(swipeLayout), 300L);
            this.swipeLayout.performLongClick();
        }
    }


    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (this.swipeLayout.isClosed()) {
            this.swipeLayout.setPressed(true);
            return true;
        }
        return false;
    }


    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        if (this.swipeLayout.isClosed()) {
            // The pressed state set in onDoubleTap is cleared again as the double tap's events
            // arrive.
            this.swipeLayout.setPressed(false);
            return true;
        }
        return false;
    }
}
