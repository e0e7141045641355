/*
 * Assigns the refresh layout, progress bar and WebView of InsureOnLineFragment from a root view,
 * and nulls them again on unbind. Each ButterKnife lookup throws if the view is missing or has the
 * wrong type, naming the field in the message.
 */
package cn.fennevik.ui.main.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.widget.refresh.FenneVikRefreshFrameLayout;

public class InsureOnLineFragment_ViewBinding implements Unbinder {
    private InsureOnLineFragment target;

    @UiThread
    public InsureOnLineFragment_ViewBinding(InsureOnLineFragment target, View source) {
        this.target = target;

        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", FenneVikRefreshFrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.webdisplay_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsureOnLineFragment target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the fragment's null checks on ptr and webView treat the views as
        // gone.
        target.ptr = null;
        target.progressBar = null;
        target.webView = null;
    }
}
