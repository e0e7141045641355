package cn.fennevik.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The app's pull-to-refresh layout, with the classic header. setRefreshEnabled(false) turns the
 * pull off and passes every touch straight to the content.
 */
public class FenneVikRefreshFrameLayout extends PtrClassicFrameLayout {
    private boolean refreshEnabled = true;

    public FenneVikRefreshFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!refreshEnabled) {
            return dispatchTouchEventSupper(e);
        }
        return super.dispatchTouchEvent(e);
    }
}
