/*
 * Routes a debounced click from a bound view of AddClassifyActivity to the activity's
 * onViewClicked. Butter Knife's DebouncingOnClickListener filters taps that follow too closely.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.asset.AddClassifyActivity;
import cn.fennevik.ui.main.workroom.asset.AddClassifyActivity_ViewBinding;

public class AddClassifySecondClickListener extends DebouncingOnClickListener {
    final AddClassifyActivity_ViewBinding binding;
    final AddClassifyActivity activity;

    public AddClassifySecondClickListener(AddClassifyActivity_ViewBinding binding, AddClassifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked gets the clicked view and picks its action from it.
        this.activity.onViewClicked(view);
    }
}
