/*
 * Debounced click listener for the gesture verify screen: each accepted click passes its view to
 * VerifyGesturePwdActivity.onClick, which picks the action by view, and the generated binding is
 * held alongside the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.gesturelock.VerifyGesturePwdActivity;
import cn.fennevik.ui.gesturelock.VerifyGesturePwdActivity_ViewBinding;

/**
 * 手势密码
 */
public class VerifyGesturePwdClickListener extends DebouncingOnClickListener {
    final VerifyGesturePwdActivity_ViewBinding binding;
    final VerifyGesturePwdActivity activity;

    public VerifyGesturePwdClickListener(final VerifyGesturePwdActivity_ViewBinding binding, final VerifyGesturePwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
