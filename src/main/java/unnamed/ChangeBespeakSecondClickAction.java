/*
 * Second bound-click forwarder for the same activity. After the debouncing base class drops rapid
 * repeats, the click goes to the activity's onClick. That method tells this view apart from the
 * one ChangeBespeakClickAction serves by the view passed in.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity;
import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity_ViewBinding;

public class ChangeBespeakSecondClickAction extends DebouncingOnClickListener {
    private final ChangeBespeakActivity_ViewBinding binding;
    private final ChangeBespeakActivity activity;

    public ChangeBespeakSecondClickAction(ChangeBespeakActivity_ViewBinding binding, ChangeBespeakActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
