/*
 * Routes a click on a view bound by MonthCommsionActivity_ViewBinding to the activity's
 * onViewClicked. DebouncingOnClickListener drops rapid repeat clicks first, and the clicked view
 * is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.MonthCommsionActivity;
import cn.fennevik.ui.main.workroom.MonthCommsionActivity_ViewBinding;

public class MonthCommissionClickListener extends DebouncingOnClickListener {
    final MonthCommsionActivity_ViewBinding binding;
    final MonthCommsionActivity activity;

    public MonthCommissionClickListener(MonthCommsionActivity_ViewBinding binding,
                                                              MonthCommsionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
