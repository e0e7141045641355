/*
 * Debounced handler for the ID-verification submit: each accepted click calls
 * IdAuthActivity.onClick with no arguments, so the view is not passed on and every click routed
 * here is handled the same way.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.loginandregist.IdAuthActivity;
import cn.fennevik.ui.loginandregist.IdAuthActivity_ViewBinding;

/**
 * 0身份认证-姓名身份证 提交
 */
public class IdAuthClickListener extends DebouncingOnClickListener {
    final IdAuthActivity_ViewBinding binding;
    final IdAuthActivity activity;

    public IdAuthClickListener(final IdAuthActivity_ViewBinding binding, final IdAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick();
    }
}
