/*
 * Debounced listener for the forgot-password next step: each accepted click passes its view to
 * ForgetPwdActivity.onClick, where the activity decides the action by view, and it keeps the
 * generated binding alongside.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.loginandregist.ForgetPwdActivity;
import cn.fennevik.ui.loginandregist.ForgetPwdActivity_ViewBinding;

public class ForgetPwdNextClickListener extends DebouncingOnClickListener {
    final ForgetPwdActivity_ViewBinding binding;
    final ForgetPwdActivity activity;

    public ForgetPwdNextClickListener(final ForgetPwdActivity_ViewBinding binding, final ForgetPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
