/*
 * Wraps an inner ScrollView whose only child stacks a header frame above a vertical content
 * column, and moves the children from the layout into those two containers. The constructor builds
 * that tree and adds the scroll view as this layout's first child, so onFinishInflate finds the
 * children from the layout at index 1 and after. Scroll changes of the inner view go to a
 * PullToZoomScrollListener built on this view. Static getters expose the header container and its
 * height, which is recorded by the first layout that finds the header taller than zero.
 */
package cn.fennevik.widget.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.PullToZoomScrollListener;

/**
 * A scroll view with a header: scrolling up moves the header slower than the content (parallax,
 * done by PullToZoomScrollListener). The first child given in the layout becomes the header, the
 * other children the scrolling content.
 */
public class PullToZoomScrollViewEx extends LinearLayout {
    /**
     * Returned by getLogTag.
     */
    private static final String TAG = PullToZoomScrollViewEx.class.getSimpleName();

    /**
     * The internal scroll view holding the header and the content.
     */
    public ScrollView rootView;
    private final FrameLayout headerContainer;
    private final LinearLayout contentContainer;
    /**
     * Zero until a layout finds a header with a height.
     */
    private int headerHeight;
    /**
     * Only read here, through isZoomEnabled; nothing in this class changes it.
     */
    private boolean zoomEnabled = true;
    /**
     * Only read here, through isParallax; nothing in this class changes it.
     */
    private boolean parallax = true;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        InternalScrollView scrollView = new InternalScrollView(context);
        // The listener receives the inner view's scroll positions through
        // InternalScrollView.onScrollChanged.
        scrollView.setOnScrollViewChangedListener(new PullToZoomScrollListener(this));
        rootView = scrollView;
        LinearLayout scrollChild = new LinearLayout(context);
        scrollChild.setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(VERTICAL);
        // Both containers match the width and wrap their height, so the scroll child is as tall as
        // the header and the content together.
        scrollChild.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollChild.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(scrollChild, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added here, the scroll view becomes child 0 before inflation adds the children from the
        // layout.
        addView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Told when the internal scroll view scrolls.
     */
    public interface OnScrollViewChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Moves the children from the layout into the header and the content.
        boolean headerSet = false;
        // Children are always taken from index 1, so they move in layout order: the first goes to
        // the header and each later one to the content column. With a single child in the layout
        // there is only a header, and with none, nothing moves.
        while (getChildCount() > 1) {
            View child = getChildAt(1);
            removeViewAt(1);
            if (!headerSet) {
                headerContainer.addView(child);
                headerSet = true;
            } else {
                contentContainer.addView(child);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Once the value is non-zero, later layouts leave it as it is.
        if (headerHeight == 0) {
            headerHeight = headerContainer.getHeight();
        }
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public boolean isParallax() {
        return parallax;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static int getHeaderHeight(PullToZoomScrollViewEx view) {
        return view.headerHeight;
    }

    public static FrameLayout getHeaderContainer(PullToZoomScrollViewEx view) {
        return view.headerContainer;
    }

    private class InternalScrollView extends ScrollView {
        private OnScrollViewChangedListener onScrollViewChangedListener;

        InternalScrollView(Context context) {
            super(context);
        }

        void setOnScrollViewChangedListener(OnScrollViewChangedListener listener) {
            onScrollViewChangedListener = listener;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Calls super first, then forwards the same four values; when no listener is set,
            // nothing more happens.
            super.onScrollChanged(l, t, oldl, oldt);
            if (onScrollViewChangedListener != null) {
                onScrollViewChangedListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }
}
