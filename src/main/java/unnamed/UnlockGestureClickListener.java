/*
 * Debounced click listener for the gesture-unlock screen: each accepted click passes its view to
 * UnlockGesturePwdActivity.onClick, which decides by view which page to open, and the generated
 * binding is kept alongside.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity_ViewBinding;

/**
 * 锁定屏页跳转
 */
public class UnlockGestureClickListener extends DebouncingOnClickListener {
    final UnlockGesturePwdActivity_ViewBinding binding;
    final UnlockGesturePwdActivity activity;

    public UnlockGestureClickListener(final UnlockGesturePwdActivity_ViewBinding binding, final UnlockGesturePwdActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
