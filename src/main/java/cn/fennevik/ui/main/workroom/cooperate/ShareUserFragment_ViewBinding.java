/*
 * Butter Knife binding for ShareUserFragment. The constructor finds the eight views and stores
 * them in the fragment's fields. It gives the phone icon a ShareUserClickAction and the share
 * button a ShareUserSecondClickAction, each built from this binding and the fragment. It also
 * keeps its own references to those two views because unbind nulls the fragment's fields before it
 * detaches the listeners. Like the other bindings, it can be unbound only once.
 */
package cn.fennevik.ui.main.workroom.cooperate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

import unnamed.ShareUserClickAction;
import unnamed.ShareUserSecondClickAction;
import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

public class ShareUserFragment_ViewBinding implements Unbinder {
    private ShareUserFragment target;

    /**
     * The binding keeps these two references itself because unbind nulls mIvPhone and mBtnShare
     * before it removes the listeners.
     */
    private View phoneView;
    private View shareView;

    @UiThread
    public ShareUserFragment_ViewBinding(ShareUserFragment target, View source) {
        this.target = target;

        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        // The view is looked up untyped first because it is needed both as a plain View for the
        // listener and as an ImageView for the field. The description names the field and the
        // onClick method for any error message.
        View phone = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
        target.mIvPhone = Utils.castView(phone, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
        phoneView = phone;
        // The listener holds both this binding and the fragment, so it must be removed in unbind.
        phone.setOnClickListener(new ShareUserClickAction(this, target));
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        // This uses the same two-step lookup as the phone icon, because the share button also
        // needs a listener and a typed field.
        View share = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
        target.mBtnShare = Utils.castView(share, R.id.btn_share, "field 'mBtnShare'", Button.class);
        shareView = share;
        share.setOnClickListener(new ShareUserSecondClickAction(this, target));
        target.mTvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'mTvSub'", TextView.class);
        target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareUserFragment target = this.target;
        // A second unbind throws here, before the fields or listeners are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHead = null;
        target.mTvName = null;
        target.mTvMobile = null;
        target.mIvPhone = null;
        target.mRl = null;
        target.mBtnShare = null;
        target.mTvSub = null;
        target.mIvBackground = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // keep it reachable after unbind.
        phoneView.setOnClickListener(null);
        phoneView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
