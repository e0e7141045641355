/*
 * Sends a debounced click from a bound view of AddAllocationPlanActivity to the activity's
 * onViewClicked. Butter Knife's DebouncingOnClickListener drops repeated taps that arrive before
 * the first one is handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;
import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity_ViewBinding;

public class AddAllocationPlanSecondClickListener extends DebouncingOnClickListener {
    final AddAllocationPlanActivity_ViewBinding binding;
    final AddAllocationPlanActivity activity;

    public AddAllocationPlanSecondClickListener(AddAllocationPlanActivity_ViewBinding binding, AddAllocationPlanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked gets the view itself and tells the clicked views apart by it.
        this.activity.onViewClicked(view);
    }
}
