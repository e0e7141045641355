/*
 * Butter Knife click listener that forwards a click to ChangeLoginPwdActivity.onClick() without
 * passing the view. DebouncingOnClickListener calls doClick only for clicks that don't arrive
 * before an earlier click has been handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.myuserinfo.ChangeLoginPwdActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.ChangeLoginPwdActivity_ViewBinding;

public class ChangeLoginPwdClickListener extends DebouncingOnClickListener {
    final ChangeLoginPwdActivity_ViewBinding binding;
    final ChangeLoginPwdActivity activity;

    public ChangeLoginPwdClickListener(ChangeLoginPwdActivity_ViewBinding binding, ChangeLoginPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
