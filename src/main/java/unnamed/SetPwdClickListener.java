/*
 * Debounced handler for the password-setting done button: each accepted click calls
 * SetPwdActivity.onClick with no arguments, so the view is not passed and the activity handles
 * every click routed here alike.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.loginandregist.SetPwdActivity;
import cn.fennevik.ui.loginandregist.SetPwdActivity_ViewBinding;

/**
 * 密码设置 点击完成
 */
public class SetPwdClickListener extends DebouncingOnClickListener {
    final SetPwdActivity_ViewBinding binding;
    final SetPwdActivity activity;

    public SetPwdClickListener(final SetPwdActivity_ViewBinding binding, final SetPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick();
    }
}
