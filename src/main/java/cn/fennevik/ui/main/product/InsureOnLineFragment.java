/*
 * Hosts the online insurance product page in a WebView inside a pull-to-refresh layout, as a tab
 * of MainActivity. The URL comes from the fragment arguments and is loaded once the views are
 * bound. A pull refresh, events 3 and 4, and the static reloadPage helper load it again. Each
 * finished load ends the refresh and, for a logged-in user, calls the page's getRate script with 1
 * or 0 according to eyeOpen, which the title-bar eye icon mirrors. A JavaScript bridge named
 * Android lets the page open product and service-list pages in CommonWebViewActivity, and
 * onDestroyView tears the WebView down.
 */
package cn.fennevik.ui.main.product;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.widget.refresh.FenneVikRefreshFrameLayout;

import unnamed.InsureOnLineActionListener;
import unnamed.InsureOnLineChromeClient;
import unnamed.InsureOnLineRefreshHandler;
import unnamed.InsureOnLineWebViewClient;
import unnamed.AppUtil;
import unnamed.UserSession;
import unnamed.ValueHolder;

public class InsureOnLineFragment extends BaseFragment {

    /**
     * Argument key under which callers pass the URL to load.
     */
    public static final String ARGUMENT = "argument";
    @BindView(R.id.ptr)
    public FenneVikRefreshFrameLayout ptr;
    @BindView(R.id.webdisplay_progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.web_page)
    public WebView webView;
    private MainActivity mainActivity;
    private String url;
    /**
     * Starts true. It chooses whether getRate gets 1 or 0 and which eye icon the title bar shows.
     */
    private boolean eyeOpen = true;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The cast requires the host to be MainActivity. If no activity is present, the title-bar
        // setup is skipped.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setTitle(R.string.main_tab_product);
            mainActivity.setRightTitleWithDrawables(null, R.drawable.icon_product_category, 0, 0, 0);
            // The eye icon is set only for logged-in users, matching the check in onPageFinished.
            if (UserSession.getInstance().isLoggedIn())
                updateEyeIcon();

            mainActivity.setActionCallBack(new InsureOnLineActionListener(this));
            mainActivity.showShadow();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without arguments, url stays null until event 3 or 4 replaces it with the list URL.
            url = bundle.getString(InsureOnLineFragment.ARGUMENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_insure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createChromeClient());
        // Exposes JsBridge to page scripts as window.Android. onDestroyView removes it under the
        // same name.
        webView.addJavascriptInterface(new JsBridge(), "Android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from Lollipop on, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends the system version and the app version name to the default agent string so the
        // page can tell it runs inside this app.
        userAgent += "Android/" + AppUtil.getSystemVersion() + " FenneVikAndroid/" + AppUtil.getVersionName(getActivity());
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setDomStorageEnabled(true);
        loadUrl();

        ptr.setRefreshEnabled(true);
        // The refresh handler is installed after the first load has started.
        ptr.setPtrHandler(new InsureOnLineRefreshHandler(this));
    }

    private void loadUrl() {
        webView.loadUrl(url);
    }

    protected WebChromeClient createChromeClient() {
        return new InsureOnLineChromeClient(this);
    }

    protected WebViewClient createWebViewClient() {
        return new InsureOnLineWebViewClient(this);
    }

    public boolean onPageStarted(WebView view, String url, Bitmap favicon) {
        return false;
    }

    /**
     * Ends any running pull refresh and pushes the current eye state into each newly loaded page.
     */
    public void onPageFinished(WebView view, String url) {
        stopRefresh();
        if (UserSession.getInstance().isLoggedIn()) {
            if(eyeOpen) {
                refreshEyeOpen();
            } else {
                refreshEyeClosed();
            }
        }

    }

    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    public void refreshEyeOpen() {
        if (webView != null) {
            // The null check covers calls that arrive after the views are unbound.
            webView.loadUrl("javascript:getRate(1)");//刷新页面数据balance
        }
    }

    public void refreshEyeClosed() {
        if (webView != null) {
            webView.loadUrl("javascript:getRate(0)");//刷新页面数据balance
        }
    }

    @Override
    public void onDestroyView() {
        // The bridge is removed and the view detached from its parent before destroy, because
        // WebView.destroy is meant for a view no longer in the hierarchy.
        if (webView != null) {
            webView.removeJavascriptInterface("Android");
            webView.setVisibility(View.GONE);
            webView.clearHistory();
            webView.clearCache(true);

            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroyView();
    }

    public void stopRefresh() {
        // ptr is null once the views are unbound, so late page callbacks do nothing.
        if (ptr != null) {
            ptr.refreshComplete();
        }
    }

    public static MainActivity getMainActivity(InsureOnLineFragment insureOnLineFragment) {
        return insureOnLineFragment.mainActivity;
    }

    /**
     * Page scripts call these methods on a WebView background thread, not the main thread.
     */
    class JsBridge {
        @JavascriptInterface
        public void getNewWebview(String productId, String typeCode, long version, String insured, String entry, long repId) {
            // Builds the product page URL from the values the script passes and opens it without a
            // footer.
            CommonWebViewActivity.start(
                    getContext(),
                    new CommonWebViewActivity.DataHolderBuilder()
                            .setLink(URLChooser.buildProductPageUrl(productId, typeCode, version, insured, entry, repId))
                            .setShowFooter(false)
                            .build()
            );
        }

        @JavascriptInterface
        public void consultantFee() {
            CommonWebViewActivity.start(
                    getContext(),
                    new CommonWebViewActivity.DataHolderBuilder()
                            .setLink(URLChooser.getServiceListUrl())
                            .setShowFooter(false)
                            .build()
            );
        }
    }

    @Override
    protected void onEvent(ValueHolder valueHolder) {
        super.onEvent(valueHolder);
        // event codes 3 and 4 reload the list page
        if (valueHolder != null && ((3 == valueHolder.getCode()) || (4 == valueHolder.getCode()))) {
            // Switches to the list URL and resets the eye to open, so the next finished load sends
            // getRate(1). The title icon is not redrawn here.
            url = URLChooser.getListUrl();
            eyeOpen = true;
            loadUrl();
        }
    }

    @Override
    protected boolean needsRefresh() {
        return true;
    }

    public static void reloadPage(InsureOnLineFragment insureOnLineFragment) {
        insureOnLineFragment.loadUrl();
    }

    /**
     * Only stores the flag. updateEyeIcon or a reload is needed to push it to the icon and the
     * page.
     */
    public static boolean setEyeOpen(InsureOnLineFragment insureOnLineFragment, boolean eye) {
        insureOnLineFragment.eyeOpen = eye;
        return eye;
    }

    /**
     * Needs mainActivity, which initTitleBar sets. The page script runs right away, so an already
     * loaded page follows the icon.
     */
    public void updateEyeIcon() {
        if (eyeOpen) {
            mainActivity.setLeftTitleWithDrawables(null, R.drawable.icon_open_eye, 0, 0, 0);
            refreshEyeOpen();
        } else {
            mainActivity.setLeftTitleWithDrawables(null, R.drawable.icon_close_eye, 0, 0, 0);
            refreshEyeClosed();
        }
    }

    public static boolean isEyeOpen(InsureOnLineFragment insureOnLineFragment) {
        return insureOnLineFragment.eyeOpen;
    }
}
