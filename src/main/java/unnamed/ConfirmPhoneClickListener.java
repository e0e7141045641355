/*
 * Butter Knife click listener that forwards each debounced click, together with the clicked view,
 * to ConfirmPhoneActivity.onClick, so a single handler can tell the bound views apart.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmPhoneActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmPhoneActivity_ViewBinding;

public class ConfirmPhoneClickListener extends DebouncingOnClickListener {
    final ConfirmPhoneActivity_ViewBinding binding;
    final ConfirmPhoneActivity activity;

    public ConfirmPhoneClickListener(ConfirmPhoneActivity_ViewBinding binding, ConfirmPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
