/*
 * Butter Knife click listener for the current-phone screen's next action. It forwards each
 * debounced click, with its view, to the same ConfirmPhoneActivity.onClick that the other listener
 * of that activity uses.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmPhoneActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmPhoneActivity_ViewBinding;

public class ConfirmPhoneNextClickListener extends DebouncingOnClickListener {
    final ConfirmPhoneActivity_ViewBinding binding;
    final ConfirmPhoneActivity activity;

    public ConfirmPhoneNextClickListener(ConfirmPhoneActivity_ViewBinding binding, ConfirmPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
