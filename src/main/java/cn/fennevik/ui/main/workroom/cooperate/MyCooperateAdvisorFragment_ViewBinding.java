/*
 * Butter Knife binding for MyCooperateAdvisorFragment. The constructor finds the two required
 * views in the inflated layout and stores them in the fragment's fields. unbind nulls those fields
 * and its own target, so the binding can be cleared only once.
 */
package cn.fennevik.ui.main.workroom.cooperate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

public class MyCooperateAdvisorFragment_ViewBinding implements Unbinder {
    private MyCooperateAdvisorFragment target;
    @UiThread
    public MyCooperateAdvisorFragment_ViewBinding(MyCooperateAdvisorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error message.
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrClassicFrameLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCooperateAdvisorFragment target = this.target;
        // A second unbind finds target already null and throws here instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtr = null;
        target.mRecycleView = null;
    }
}
