/*
 * Routes the web view's page events to the insurance fragment. The fragment's shouldOverrideUrl
 * decides URL loading. Page start and finish are reported to the fragment before the default
 * WebViewClient handling runs. The SSL error callback only runs the default behaviour, which
 * cancels the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fennevik.ui.main.product.InsureOnLineFragment;

public class InsureOnLineWebViewClient extends WebViewClient {
    final InsureOnLineFragment fragment;

    public InsureOnLineWebViewClient(InsureOnLineFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true means the fragment handled the URL itself; returning false lets the web
        // view load it.
        return this.fragment.shouldOverrideUrl(view,url);
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.fragment.onPageFinished(view,url);
        super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.fragment.onPageStarted(view,url,favicon);
        super.onPageStarted(view, url, favicon);
    }

}
