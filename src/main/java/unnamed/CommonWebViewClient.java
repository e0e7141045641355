/*
 * Routes WebView page events to the CommonWebViewActivity it was built with. The activity's
 * handleWeixinPayUrl decides each URL load. When a page finishes, the activity is notified, takes
 * the page title, and shows or hides its watermark container according to its waterMarker flag;
 * user info is refreshed only when the container is shown. SSL errors get the default
 * WebViewClient handling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fennevik.common.widget.webview.CommonWebViewActivity;

public class CommonWebViewClient extends WebViewClient {
    final CommonWebViewActivity activity;

    public CommonWebViewClient(CommonWebViewActivity activity) {this.activity = activity;}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from loading the URL itself; returning false lets it
        // load as usual.
        return activity.handleWeixinPayUrl(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.log("WebView", "onPageFinished: " + url);
        activity.onPageFinished(view, url);
        activity.setTitleText(view.getTitle());
        if (activity.waterMarker) {
            activity.frWaterMarkerContainer.setVisibility(View.VISIBLE);
            CommonWebViewActivity.refreshUserInfo(activity);
        } else {
            activity.frWaterMarkerContainer.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.onPageStarted(view, url, favicon);
        super.onPageStarted(view, url, favicon);
    }
}
