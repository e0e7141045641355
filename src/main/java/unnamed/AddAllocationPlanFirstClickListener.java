/*
 * Passes a debounced click on a bound view of AddAllocationPlanActivity to the activity's
 * onViewClicked. DebouncingOnClickListener calls doClick only for the first of closely spaced
 * taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;
import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity_ViewBinding;

public class AddAllocationPlanFirstClickListener extends DebouncingOnClickListener {
    final AddAllocationPlanActivity_ViewBinding binding;
    final AddAllocationPlanActivity activity;

    public AddAllocationPlanFirstClickListener(AddAllocationPlanActivity_ViewBinding binding, AddAllocationPlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so onViewClicked chooses the action from it.
        this.activity.onViewClicked(view);
    }
}
