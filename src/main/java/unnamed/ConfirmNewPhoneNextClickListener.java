/*
 * Butter Knife click listener for the new-phone screen's next action. It forwards each debounced
 * click, with its view, to the same ConfirmNewPhoneActivity.onClick that the other listener of
 * that activity uses.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmNewPhoneActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmNewPhoneActivity_ViewBinding;

public class ConfirmNewPhoneNextClickListener extends DebouncingOnClickListener {
    final ConfirmNewPhoneActivity_ViewBinding binding;
    final ConfirmNewPhoneActivity activity;

    public ConfirmNewPhoneNextClickListener(ConfirmNewPhoneActivity_ViewBinding binding, ConfirmNewPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
