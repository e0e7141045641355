/*
 * Routes a debounced click on a bound view of AllocationDetailActivity to the activity's
 * onViewClicked. Butter Knife's DebouncingOnClickListener filters taps that follow too closely.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity;
import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity_ViewBinding;

public class AllocationDetailThirdClickListener extends DebouncingOnClickListener {
    final AllocationDetailActivity_ViewBinding binding;
    final AllocationDetailActivity activity;

    public AllocationDetailThirdClickListener(AllocationDetailActivity_ViewBinding binding, AllocationDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so the activity tells its clicked views apart by it.
        this.activity.onViewClicked(view);
    }
}
