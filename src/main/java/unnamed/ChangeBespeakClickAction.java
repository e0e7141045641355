/*
 * Forwards clicks on a bound view to the activity's shared onClick, which picks the action by the
 * view it is given. The debouncing base class drops rapid repeat taps before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity;
import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity_ViewBinding;

public class ChangeBespeakClickAction extends DebouncingOnClickListener {
    private final ChangeBespeakActivity_ViewBinding binding;
    private final ChangeBespeakActivity activity;

    public ChangeBespeakClickAction(ChangeBespeakActivity_ViewBinding binding, ChangeBespeakActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
