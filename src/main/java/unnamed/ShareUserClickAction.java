/*
 * Forwards clicks on a bound view to the fragment's shared onClick, which chooses the action by
 * the view passed in. The debouncing base class drops rapid repeat taps before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.cooperate.ShareUserFragment;
import cn.fennevik.ui.main.workroom.cooperate.ShareUserFragment_ViewBinding;

public class ShareUserClickAction extends DebouncingOnClickListener {
    private final ShareUserFragment_ViewBinding binding;
    private final ShareUserFragment fragment;

    public ShareUserClickAction(ShareUserFragment_ViewBinding binding, ShareUserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
