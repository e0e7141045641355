/*
 * Butter Knife click listener that forwards each debounced click, together with the clicked view,
 * to GestureSettingActivity.onClick, so a single handler can tell the bound views apart.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.myuserinfo.GestureSettingActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.GestureSettingActivity_ViewBinding;

public class GestureSettingClickListener extends DebouncingOnClickListener {
    final GestureSettingActivity_ViewBinding binding;
    final GestureSettingActivity activity;

    public GestureSettingClickListener(GestureSettingActivity_ViewBinding binding, GestureSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
