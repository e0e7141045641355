/*
 * Binds a fragment's header image, title texts, setting text and list view from an inflated layout
 * into its fields, and attaches click listeners to the head row and the support icon. The
 * constructor does every lookup at once, and unbind reverses them in a single call that cannot be
 * repeated.
 */
package cn.fennevik.ui.main.workroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import unnamed.WorkRoomHeadClickListener;
import unnamed.WorkRoomSupportClickListener;

public class WorkRoomFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks this binding as already released.
     */
    private WorkRoomFragment target;

    private View headView;

    private View supportView;

    @UiThread
    public WorkRoomFragment_ViewBinding(final WorkRoomFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view is of another
        // type, so the layout and the field types must stay in step.
        target.mIcHead = Utils.findRequiredViewAsType(source, R.id.ic_head, "field 'mIcHead'", ImageView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mTvSubTitleName = Utils.findRequiredViewAsType(source, R.id.tv_sub_titlename, "field 'mTvSubTitleName'", TextView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_title_setting, "field 'mTvSetting'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
        headView = view;
        // The listener is built with both this binding and the fragment, and the view is kept in
        // headView so unbind can detach it later.
        view.setOnClickListener(new WorkRoomHeadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_support, "method 'onViewClicked'");
        supportView = view;
        view.setOnClickListener(new WorkRoomSupportClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkRoomFragment target = this.target;
        // A second unbind call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcHead = null;
        target.mTvTitleName = null;
        target.mTvSubTitleName = null;
        target.mTvSetting = null;
        target.mRecyclerView = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold listeners that were built with the fragment.
        headView.setOnClickListener(null);
        headView = null;
        supportView.setOnClickListener(null);
        supportView = null;
    }
}
