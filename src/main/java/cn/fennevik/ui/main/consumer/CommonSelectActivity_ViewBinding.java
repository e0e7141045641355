/*
 * Butter Knife view binding for CommonSelectActivity. The constructors find the select list in the
 * source view and store it in the activity's field. unbind clears that field before the base
 * binding does its own cleanup.
 */
package cn.fennevik.ui.main.consumer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class CommonSelectActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private CommonSelectActivity target;

    @UiThread
    public CommonSelectActivity_ViewBinding(CommonSelectActivity target) {
        // With no source view given, the lookup runs over the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonSelectActivity_ViewBinding(CommonSelectActivity target, View source) {
        super(target, source);
        this.target = target;

        // Butter Knife throws if the view is missing, so the layout must contain this id.
        target.select_recycler_view = Utils.findRequiredViewAsType(source, R.id.select_recycler_view,
                "field 'select_recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonSelectActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_recycler_view = null;

        super.unbind();
    }
}
