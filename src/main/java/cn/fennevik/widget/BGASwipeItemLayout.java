package cn.fennevik.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import unnamed.ResetPressedTask;
import unnamed.SwipeDragCallback;
import unnamed.SwipeGestureListener;

/**
 * 侧滑删除的列表项。The first child is the bottom view (the delete button), the second the top
 * view (the row content). Dragging the top view sideways pulls the bottom view out; a drag past
 * 30% of the bottom view's width opens it, and the delegate hears when the item starts to open,
 * is opened and is closed. The drag itself is handled by SwipeDragCallback, the taps and the
 * direction check by SwipeGestureListener.
 */
public class BGASwipeItemLayout extends RelativeLayout {
    private ViewDragHelper dragHelper;
    private GestureDetectorCompat gestureDetector;
    private View topView;
    private View bottomView;
    private MarginLayoutParams topLayoutParams;
    private MarginLayoutParams bottomLayoutParams;
    /**
     * Width of the bottom view with its margins: how far the top view moves to open.
     */
    private int dragRange;
    /**
     * How far the top view may be dragged beyond the open position.
     */
    private int dragOverflow = 0;
    /**
     * Left edge of the top view.
     */
    private int contentLeft;
    /**
     * 0 when closed, 1 when opened.
     */
    private float dragRatio;
    private Status status = Status.Closed;
    private Status preStatus = status;
    private SwipeDirection swipeDirection = SwipeDirection.Left;
    private boolean swipeable = true;
    private BGASwipeItemLayoutDelegate delegate;
    private final Runnable resetPressedTask = new ResetPressedTask(this);

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
        gestureDetector = new GestureDetectorCompat(context, new SwipeGestureListener(this));
    }

    public enum Status {
        Opened, Closed, Moving
    }

    public enum SwipeDirection {
        Left, Right
    }

    /**
     * Hears the item open and close.
     */
    public interface BGASwipeItemLayoutDelegate {
        /**
         * The item has been opened.
         */
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        /**
         * The item has been closed.
         */
        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        /**
         * The item leaves the closed position.
         */
        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            throw new IllegalStateException(BGASwipeItemLayout.class.getSimpleName() + "必须有且只有两个子控件");
        }
        bottomView = getChildAt(0);
        topView = getChildAt(1);
        // A hidden bottom view cannot take focus or clicks while the item is closed.
        bottomView.setVisibility(INVISIBLE);
        topLayoutParams = (MarginLayoutParams) topView.getLayoutParams();
        bottomLayoutParams = (MarginLayoutParams) bottomView.getLayoutParams();
        contentLeft = getPaddingLeft() + topLayoutParams.leftMargin;
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSwipeAble(boolean swipeable) {
        this.swipeable = swipeable;
    }

    public boolean isClosed() {
        return status == Status.Closed || (status == Status.Moving && preStatus == Status.Closed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeable) {
            return dragHelper.shouldInterceptTouchEvent(ev) & gestureDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeable) {
            dragHelper.processTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        dragRange = bottomView.getMeasuredWidth() + bottomLayoutParams.leftMargin + bottomLayoutParams.rightMargin;

        int topTop = getPaddingTop() + topLayoutParams.topMargin;
        int topBottom = topTop + topView.getMeasuredHeight();
        int topRight = contentLeft + topView.getMeasuredWidth();

        int bottomTop = getPaddingTop() + bottomLayoutParams.topMargin;
        int bottomBottom = bottomTop + bottomView.getMeasuredHeight();
        int bottomLeft;
        int bottomRight;
        // The bottom view follows the edge of the top view, so it is pulled out as the top view
        // moves away.
        if (swipeDirection == SwipeDirection.Left) {
            bottomLeft = topRight + topLayoutParams.rightMargin + bottomLayoutParams.leftMargin;
            bottomRight = bottomLeft + bottomView.getMeasuredWidth();
        } else {
            bottomRight = contentLeft - topLayoutParams.leftMargin - bottomLayoutParams.rightMargin;
            bottomLeft = bottomRight - bottomView.getMeasuredWidth();
        }
        bottomView.layout(bottomLeft, bottomTop, bottomRight, bottomBottom);
        topView.layout(contentLeft, topTop, topRight, topBottom);
    }

    /**
     * Closes with an animation.
     */
    public void closeWithAnim() {
        preStatus = Status.Moving;
        if (dragHelper.smoothSlideViewTo(topView, getTopFinalLeft(false), getPaddingTop() + topLayoutParams.topMargin)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Closes at once, without an animation.
     */
    public void close() {
        preStatus = Status.Moving;
        contentLeft = getTopFinalLeft(false);
        dragRatio = 0;
        dispatchSwipeEvent();
        requestLayout();
    }

    private int getTopFinalLeft(boolean open) {
        int left = getPaddingLeft() + topLayoutParams.leftMargin;
        if (open) {
            left += swipeDirection == SwipeDirection.Left ? -dragRange : dragRange;
        }
        return left;
    }

    private void updateStatus() {
        int closedLeft = getTopFinalLeft(false);
        if (contentLeft == closedLeft) {
            status = Status.Closed;
        } else if (contentLeft == getTopFinalLeft(true)) {
            status = Status.Opened;
        } else {
            status = Status.Moving;
        }
    }

    private void dispatchSwipeEvent() {
        Status oldStatus = status;
        updateStatus();
        if (status != oldStatus) {
            if (status == Status.Closed) {
                bottomView.setVisibility(INVISIBLE);
                if (delegate != null && preStatus != status) {
                    delegate.onBGASwipeItemLayoutClosed(this);
                }
                preStatus = Status.Closed;
            } else if (status == Status.Opened) {
                if (delegate != null && preStatus != status) {
                    delegate.onBGASwipeItemLayoutOpened(this);
                }
                preStatus = Status.Opened;
            } else if (preStatus == Status.Closed) {
                bottomView.setVisibility(VISIBLE);
                if (delegate != null) {
                    delegate.onBGASwipeItemLayoutStartOpen(this);
                }
            }
        }
    }

    /**
     * A sideways drag belongs to this item: the parent list must not scroll meanwhile.
     */
    private void requestParentDisallowInterceptTouchEvent() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /*
     * Accessors for the drag callback, the gesture listener and the tasks in package unnamed.
     */

    public static boolean isSwipeable(BGASwipeItemLayout layout) {
        return layout.swipeable;
    }

    public static View getTopView(BGASwipeItemLayout layout) {
        return layout.topView;
    }

    public static View getBottomView(BGASwipeItemLayout layout) {
        return layout.bottomView;
    }

    public static MarginLayoutParams getTopLayoutParams(BGASwipeItemLayout layout) {
        return layout.topLayoutParams;
    }

    public static int getDragRange(BGASwipeItemLayout layout) {
        return layout.dragRange;
    }

    public static int getDragOverflow(BGASwipeItemLayout layout) {
        return layout.dragOverflow;
    }

    public static SwipeDirection getSwipeDirection(BGASwipeItemLayout layout) {
        return layout.swipeDirection;
    }

    public static int getContentLeft(BGASwipeItemLayout layout) {
        return layout.contentLeft;
    }

    public static void setContentLeft(BGASwipeItemLayout layout, int contentLeft) {
        layout.contentLeft = contentLeft;
    }

    public static float getDragRatio(BGASwipeItemLayout layout) {
        return layout.dragRatio;
    }

    public static void setDragRatio(BGASwipeItemLayout layout, float dragRatio) {
        layout.dragRatio = dragRatio;
    }

    public static Status getStatus(BGASwipeItemLayout layout) {
        return layout.status;
    }

    public static ViewDragHelper getDragHelper(BGASwipeItemLayout layout) {
        return layout.dragHelper;
    }

    public static void dispatchSwipeEvent(BGASwipeItemLayout layout) {
        layout.dispatchSwipeEvent();
    }

    public static void onHorizontalDrag(BGASwipeItemLayout layout) {
        layout.requestParentDisallowInterceptTouchEvent();
    }

    public static Runnable getResetPressedTask(BGASwipeItemLayout layout) {
        return layout.resetPressedTask;
    }

    public static void close(BGASwipeItemLayout layout) {
        layout.close();
    }

    /**
     * A long press on a closed item is the item's own long click.
     */
    public static void onItemLongClick(BGASwipeItemLayout layout) {
        if (layout.isClosed()) {
            layout.performLongClick();
        }
    }
}
