/*
 * Scroll listener that gives the zoom header a parallax shift while both zoom and parallax are
 * enabled. On each scroll it computes f = header height − container bottom + root scroll offset
 * and moves the header container's content by 65% of f, resetting it to 0 outside that range.
 */
package unnamed;

import android.util.Log;

import cn.fennevik.widget.pulltozoomview.PullToZoomScrollViewEx;

public class PullToZoomScrollListener implements PullToZoomScrollViewEx.OnScrollViewChangedListener {

    final PullToZoomScrollViewEx scrollView;


    public PullToZoomScrollListener(PullToZoomScrollViewEx pullToZoomScrollViewEx) {
        this.scrollView = pullToZoomScrollViewEx;
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollView.isZoomEnabled() && scrollView.isParallax()) {
            Log.d(PullToZoomScrollViewEx.getLogTag(), "onScrollChanged --> getScrollY() = " + scrollView.rootView.getScrollY());
            // For example, height 600, bottom 600 and scrollY 200 give f = 200. That lies inside
            // (0, 600), so the container scrolls to −130, which is 0.65 × 200.
            float f = PullToZoomScrollViewEx.getHeaderHeight(scrollView) - PullToZoomScrollViewEx.getHeaderContainer(scrollView).getBottom() + scrollView.rootView.getScrollY();
            Log.d(PullToZoomScrollViewEx.getLogTag(), "onScrollChanged --> f = " + f);
            // Outside that open range the scroll is reset to 0, but only when it is not already 0,
            // which avoids redundant scrollTo calls.
            if ((f > 0.0F) && (f < PullToZoomScrollViewEx.getHeaderHeight(scrollView)))
                PullToZoomScrollViewEx.getHeaderContainer(scrollView).scrollTo(0, -(int) (0.65D * f));
            else if (PullToZoomScrollViewEx.getHeaderContainer(scrollView).getScrollY() != 0)
                PullToZoomScrollViewEx.getHeaderContainer(scrollView).scrollTo(0, 0);
        }
    }

}
