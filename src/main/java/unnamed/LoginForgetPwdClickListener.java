/*
 * Passes debounced clicks from the login page's forgot-password control to LoginActivity.onClick
 * with the view, so the activity's shared handler chooses what to do.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.loginandregist.LoginActivity_ViewBinding;

public class LoginForgetPwdClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    public LoginForgetPwdClickListener(final LoginActivity_ViewBinding binding, final LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
