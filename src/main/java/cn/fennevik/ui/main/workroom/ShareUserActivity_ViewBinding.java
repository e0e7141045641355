/*
 * Binds the single FrameLayout field of ShareUserActivity on top of the base binding, and clears
 * it on unbind(). Calling unbind() a second time throws.
 */
package cn.fennevik.ui.main.workroom;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class ShareUserActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    /**
     * Set to null by unbind(). A null value marks the binding as cleared.
     */
    private ShareUserActivity target;

    @UiThread
    public ShareUserActivity_ViewBinding(ShareUserActivity target) {
        // With no explicit root, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareUserActivity_ViewBinding(ShareUserActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShareUserActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFl = null;
        super.unbind();
    }
}
