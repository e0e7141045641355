/*
 * Binds the single share button of the second share layout to the holder's mBtnShare field, and
 * nulls it again on unbind. The holder reads the field right after construction, so this binding
 * must already be in place. A second unbind throws.
 */
package cn.fennevik.common.widget.webview;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CommonWebViewActivity$Share2ViewHolder_ViewBinding implements Unbinder {
    private CommonWebViewActivity.Share2ViewHolder target;

    @UiThread
    public CommonWebViewActivity$Share2ViewHolder_ViewBinding(CommonWebViewActivity.Share2ViewHolder target, View source) {
        this.target = target;

        target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonWebViewActivity.Share2ViewHolder target = this.target;
        // Same one-shot guard as the first footer binding: a second unbind finds target already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnShare = null;
    }
}
