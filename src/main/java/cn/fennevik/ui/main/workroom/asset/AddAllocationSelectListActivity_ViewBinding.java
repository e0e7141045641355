/*
 * Binds the single RecyclerView of AddAllocationSelectListActivity on top of the base activity
 * binding. unbind clears that field, then releases the base, and throws if it is called twice.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class AddAllocationSelectListActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private AddAllocationSelectListActivity target;

    @UiThread
    public AddAllocationSelectListActivity_ViewBinding(AddAllocationSelectListActivity target) {
        // Uses the window's decor view as the search root when no source is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAllocationSelectListActivity_ViewBinding(AddAllocationSelectListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if recyclerView is missing from the layout or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddAllocationSelectListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
