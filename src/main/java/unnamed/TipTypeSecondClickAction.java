/*
 * Second bound-click forwarder for the same activity. After debouncing, the click goes to the
 * activity's onClick, which tells this view apart from the others by the view it receives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.calendar.TipTypeActivity;
import cn.fennevik.ui.main.workroom.calendar.TipTypeActivity_ViewBinding;

public class TipTypeSecondClickAction extends DebouncingOnClickListener {
    private final TipTypeActivity_ViewBinding binding;
    private final TipTypeActivity activity;

    public TipTypeSecondClickAction(TipTypeActivity_ViewBinding binding, TipTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
