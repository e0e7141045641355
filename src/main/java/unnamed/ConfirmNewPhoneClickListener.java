/*
 * Butter Knife click listener that forwards each debounced click, together with the clicked view,
 * to ConfirmNewPhoneActivity.onClick, so a single handler can tell the bound views apart.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmNewPhoneActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmNewPhoneActivity_ViewBinding;

public class ConfirmNewPhoneClickListener extends DebouncingOnClickListener {
    final ConfirmNewPhoneActivity_ViewBinding binding;
    final ConfirmNewPhoneActivity activity;

    public ConfirmNewPhoneClickListener(ConfirmNewPhoneActivity_ViewBinding binding, ConfirmNewPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
