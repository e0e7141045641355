/*
 * Butter Knife binding for MyIfaReservationDetailActivity that chains to the base activity's
 * binding. The constructors let the base class bind its own views first and then bind this
 * activity's list, empty image and pull layout. unbind clears these three fields before handing
 * over to the base unbind. Like the other bindings, it can be cleared only once.
 */
package cn.fennevik.ui.main.workroom.cooperate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import android.support.annotation.UiThread;

public class MyIfaReservationDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private MyIfaReservationDetailActivity target;
    @UiThread
    public MyIfaReservationDetailActivity_ViewBinding(MyIfaReservationDetailActivity target) {
        // The decor view is the root of the whole window, so views from both the base layout and
        // the content layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MyIfaReservationDetailActivity_ViewBinding(MyIfaReservationDetailActivity target, View source) {
        // The base binding runs first so that base-class views are bound before this activity's
        // views.
        super(target, source);
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        // findRequiredViewAsType throws when a view is missing or has the wrong type, so all three
        // views must exist in the layout.
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        MyIfaReservationDetailActivity target = this.target;
        // A repeated unbind throws here, before any field or the base binding is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mIvEmpty = null;
        target.ptr = null;

        // The base class is unbound last, after this class's own fields have been cleared.
        super.unbind();
    }
}
