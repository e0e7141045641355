/*
 * ViewDragHelper callback that lets the layout's top view slide only sideways, and only while the
 * layout is swipeable. The horizontal position is clamped between the closed position (left
 * padding plus left margin) and that position shifted by drag range plus overflow toward the swipe
 * direction. Each move records the new left, derives a drag ratio that fades in the bottom view,
 * and dispatches a swipe event. On release the view settles fully open or closed, decided by fling
 * speed and drag ratio.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import cn.fennevik.widget.BGASwipeItemLayout;

public class SwipeDragCallback extends ViewDragHelper.Callback {

    final BGASwipeItemLayout swipeLayout;


    public SwipeDragCallback(BGASwipeItemLayout swipeItemLayout) {
        this.swipeLayout = swipeItemLayout;
    }


    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return BGASwipeItemLayout.isSwipeable(swipeLayout) && child == BGASwipeItemLayout.getTopView(swipeLayout);
    }


    @Override
    public int getViewVerticalDragRange(View child) {
        // A zero vertical range keeps vertical movement from counting toward capturing a drag.
        return 0;
    }


    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Ignores the requested top and keeps the view at top padding plus top margin, so it never
        // moves vertically.
        return swipeLayout.getPaddingTop() + BGASwipeItemLayout.getTopLayoutParams(swipeLayout).topMargin;
    }


    @Override
    public int getViewHorizontalDragRange(View child) {
        return BGASwipeItemLayout.getDragRange(swipeLayout) + BGASwipeItemLayout.getDragOverflow(swipeLayout);
    }


    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int paddingLeftMargin = swipeLayout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(swipeLayout).leftMargin;
        int minLeft;
        int maxLeft;
        // For example, with padding and margin 0, range 200, overflow 40 and a Left swipe, left
        // may run from −240 to 0; −300 clamps to −240 and 20 clamps to 0.
        if (BGASwipeItemLayout.getSwipeDirection(swipeLayout) == BGASwipeItemLayout.SwipeDirection.Left) {
            minLeft = paddingLeftMargin - (BGASwipeItemLayout.getDragRange(swipeLayout) + BGASwipeItemLayout.getDragOverflow(swipeLayout));
            maxLeft = paddingLeftMargin;
        } else {
            minLeft = paddingLeftMargin;
            maxLeft = paddingLeftMargin + BGASwipeItemLayout.getDragRange(swipeLayout) + BGASwipeItemLayout.getDragOverflow(swipeLayout);
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }


    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        BGASwipeItemLayout.setContentLeft(swipeLayout, left);
        // This is the offset from the closed position. Past the drag range, inside the overflow,
        // the ratio is capped at 1; an offset of 100 with a range of 200 gives 0.5.
        int absLeft = Math.abs(BGASwipeItemLayout.getContentLeft(swipeLayout) - (swipeLayout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(swipeLayout).leftMargin));
        if (absLeft > BGASwipeItemLayout.getDragRange(swipeLayout)) {
            BGASwipeItemLayout.setDragRatio(swipeLayout, 1.0f);
        } else {
            BGASwipeItemLayout.setDragRatio(swipeLayout, absLeft * 1.0f / BGASwipeItemLayout.getDragRange(swipeLayout));
        }

        // 让滑出去的侧边更明亮
        float brightness = 0.10f + 0.90f * BGASwipeItemLayout.getDragRatio(swipeLayout);
        // Alpha runs from 0.1 when closed to 1.0 at full range, so a ratio of 0.5 gives 0.55.
        ViewCompat.setAlpha(BGASwipeItemLayout.getBottomView(swipeLayout), brightness);
        BGASwipeItemLayout.dispatchSwipeEvent(swipeLayout);

        swipeLayout.invalidate();
        swipeLayout.requestLayout();
    }


    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int paddingLeftMargin = swipeLayout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(swipeLayout).leftMargin;
        if (BGASwipeItemLayout.getSwipeDirection(swipeLayout) == BGASwipeItemLayout.SwipeDirection.Left) {
            // Opens on a fast left fling (below −400). Without a fast right fling, it also opens
            // when a closed item is dragged at least 30% or an open item stays at least 70%;
            // otherwise it settles closed. For example, a closed item at ratio 0.35 with xvel 0
            // opens, and an open item at 0.6 closes.
            if (xvel < -400.0f ||
                    (BGASwipeItemLayout.getStatus(swipeLayout) == BGASwipeItemLayout.Status.Closed && xvel < 400.0f && BGASwipeItemLayout.getDragRatio(swipeLayout) >= 0.3f)
                    || (BGASwipeItemLayout.getStatus(swipeLayout) == BGASwipeItemLayout.Status.Opened && xvel < 400.0f && BGASwipeItemLayout.getDragRatio(swipeLayout) >= 0.7f)) {
                // The open target is exactly one drag range from closed, so any overflow drag
                // springs back.
                paddingLeftMargin -= BGASwipeItemLayout.getDragRange(swipeLayout);
            }
        } else {
            if (xvel > 400.0f ||
                    (BGASwipeItemLayout.getStatus(swipeLayout) == BGASwipeItemLayout.Status.Closed && xvel > -400.0f && BGASwipeItemLayout.getDragRatio(swipeLayout) >= 0.3f)
                    || (BGASwipeItemLayout.getStatus(swipeLayout) == BGASwipeItemLayout.Status.Opened && xvel > -400.0f && BGASwipeItemLayout.getDragRatio(swipeLayout) >= 0.7f)) {
                paddingLeftMargin += BGASwipeItemLayout.getDragRange(swipeLayout);
            }
        }
        BGASwipeItemLayout.getDragHelper(swipeLayout).settleCapturedViewAt(paddingLeftMargin, swipeLayout.getPaddingTop() + BGASwipeItemLayout.getTopLayoutParams(swipeLayout).topMargin);
        // settleCapturedViewAt only starts the settle, so a redraw is posted for the next
        // animation frame.
        ViewCompat.postInvalidateOnAnimation(swipeLayout);
    }
}
