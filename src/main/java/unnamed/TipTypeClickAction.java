/*
 * Forwards clicks on a bound view to the activity's shared onClick, which selects the action by
 * the view passed in. The debouncing base class drops rapid repeat taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.calendar.TipTypeActivity;
import cn.fennevik.ui.main.workroom.calendar.TipTypeActivity_ViewBinding;

public class TipTypeClickAction extends DebouncingOnClickListener {
    private final TipTypeActivity_ViewBinding binding;
    private final TipTypeActivity activity;

    public TipTypeClickAction(TipTypeActivity_ViewBinding binding, TipTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
