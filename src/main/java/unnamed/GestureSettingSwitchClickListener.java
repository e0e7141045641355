/*
 * Butter Knife click listener for the gesture-setting switch. It forwards each debounced click,
 * with its view, to the same GestureSettingActivity.onClick that the other listener of that
 * activity uses.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.myuserinfo.GestureSettingActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.GestureSettingActivity_ViewBinding;

public class GestureSettingSwitchClickListener extends DebouncingOnClickListener {
    final GestureSettingActivity_ViewBinding binding;
    final GestureSettingActivity activity;

    public GestureSettingSwitchClickListener(GestureSettingActivity_ViewBinding binding, GestureSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
