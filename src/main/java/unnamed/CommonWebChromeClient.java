/*
 * Sends a WebView's load progress to the progressBar field of the CommonWebViewActivity passed in;
 * that field is read on every update, so it must be set before the page starts loading.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.fennevik.common.widget.webview.CommonWebViewActivity;

public class CommonWebChromeClient extends WebChromeClient {
    final CommonWebViewActivity activity;

    public CommonWebChromeClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value shows it and sets its progress.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // A finished load leaves the bar GONE, so this check brings it back when the next page
            // starts.
            if (activity.progressBar.getVisibility() == View.GONE)
                activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
