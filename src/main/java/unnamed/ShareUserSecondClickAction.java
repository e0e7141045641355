/*
 * Second bound-click forwarder for the same fragment. Repeat taps are debounced, then the click
 * reaches the fragment's onClick, which tells this view apart from ShareUserClickAction's by the
 * view passed in.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.cooperate.ShareUserFragment;
import cn.fennevik.ui.main.workroom.cooperate.ShareUserFragment_ViewBinding;

public class ShareUserSecondClickAction extends DebouncingOnClickListener {
    private final ShareUserFragment_ViewBinding binding;
    private final ShareUserFragment fragment;

    public ShareUserSecondClickAction(ShareUserFragment_ViewBinding binding, ShareUserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
