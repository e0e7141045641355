/*
 * Binds the three footer text views of the first share layout to the holder's fields by resource
 * id, and clears them again on unbind. The constructor has to run before the holder reads those
 * fields. Unbind can run only once for each binding.
 */
package cn.fennevik.common.widget.webview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CommonWebViewActivity$Share1ViewHolder_ViewBinding implements Unbinder {
    private CommonWebViewActivity.Share1ViewHolder target;

    @UiThread
    public CommonWebViewActivity$Share1ViewHolder_ViewBinding(CommonWebViewActivity.Share1ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not a
        // TextView. The quoted field name goes into that error message.
        target.tvCopyWriter = Utils.findRequiredViewAsType(source, R.id.tv_copy_writer, "field 'tvCopyWriter'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonWebViewActivity.Share1ViewHolder target = this.target;
        // The first unbind nulls target, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCopyWriter = null;
        target.tvShare = null;
        target.tvAppointment = null;
    }
}
