/*
 * Shows a web page in a WebView, with an optional share footer under it. Callers launch it through
 * start(), which hands a DataHolder over in a static field rather than the intent. initData copies
 * the holder into fields, builds the footer from shareType, configures the WebView, registers
 * JsBridge and loads the link. Page scripts call JsBridge to open other screens, copy text, share
 * or pick dates; results go back to the page by loading javascript: URLs. The holder is saved in
 * the instance state for recreation, and onDestroy tears down the WebView and releases the static
 * hand-off.
 */
package cn.fennevik.common.widget.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.common.videoplay.PlayActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.main.ShareDialogFragment;
import cn.fennevik.ui.main.product.AppointmentActivity;
import cn.fennevik.ui.main.product.CopyWriterActivity;
import cn.fennevik.ui.main.product.IdentifiedInvestorActivity;
import cn.fennevik.ui.main.product.PDFViewActivity;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;
import cn.fennevik.widget.watermark.WaterMarkText;

import com.bigkoo.pickerview.TimePickerView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ActionDialog;
import unnamed.BaseViewHolder;
import unnamed.CallPhoneListener;
import unnamed.CommonWebChromeClient;
import unnamed.CommonWebViewClient;
import unnamed.DialogCancelListener;
import unnamed.FormatUtils;
import unnamed.JsonParams;
import unnamed.AppUtil;
import unnamed.LoadUrlTask;
import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.UserSession;

/**
 * JavaScript is switched on in initData so that page scripts can run and reach JsBridge.
 */
@SuppressLint("SetJavaScriptEnabled")
public class CommonWebViewActivity extends BaseFragmentActivity {

    protected static final String TAG = "WebView";
    private static final String KEY_DATA_HOLDER = "dataHolder";
    /**
     * Carries launch data from start() to the next instance that runs initData. Each instance
     * keeps its own reference in mDataHolder, and only the instance still matching this field
     * clears it in onDestroy.
     */
    private static DataHolder sDataHolder;
    /**
     * Matched against shareType in initData to pick which footer layout to inflate.
     */
    public static final int SHARE_TYPE_1 = 1;
    public static final int SHARE_TYPE_2 = 2;
    /**
     * Request code for the investor picker opened by JsBridge.selectCustomer. onActivityResult
     * acts only on this code together with RESULT_OK.
     */
    public static final int REQUEST_SELECT_CUSTOMER = 1001;
    @BindView(R.id.fr_watermarker_container)
    public FrameLayout frWaterMarkerContainer;
    public ProgressBar progressBar;
    protected WebView webView;
    protected String title;
    protected String link;
    protected long productId;
    protected String productName;
    protected int productProperty;
    protected String productReview;
    protected String subTitle;
    protected String summary;
    protected String findId;
    protected String pictureUrl;
    protected int findType;
    protected int linkType;
    protected int shareType;
    protected boolean showFooter;
    protected int productRiskValue;
    protected int productStatus;
    protected int productMinAmount;
    public boolean waterMarker;
    protected boolean hideProductShare;
    protected String productOutId;
    protected String productCurrencyUnit;
    @BindView(R.id.rl_footer_container)
    RelativeLayout rl_footer_container;
    @BindView(R.id.tv_name)
    WaterMarkText tvName;
    @BindView(R.id.tv_mobile)
    WaterMarkText tvMobile;
    private String investorName;
    private String investorGender;
    private long investorId;
    /**
     * Rebuilt on every showCallDialog call, so it always holds the last call dialog; getDialog
     * returns it.
     */
    private ActionDialog dialog;
    /**
     * This instance's own launch data, written to the saved state so that a recreated activity
     * gets it back even after sDataHolder is cleared or replaced.
     */
    private DataHolder mDataHolder;

    public static ActionDialog getDialog(CommonWebViewActivity activity) {
        return activity.dialog;
    }

    /**
     * 刷新手机号码，用户昵称
     */
    public static void refreshUserInfo(CommonWebViewActivity activity) {
        activity.showUserInfo();
    }

    /**
     * No extras go on the intent; the new activity reads whichever holder sDataHolder holds when
     * its initData runs.
     */
    public static void start(Context context, DataHolder holder) {
        sDataHolder = holder;
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.web_display;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //尝试从进程被杀死后恢复
        if (savedInstanceState != null || sDataHolder == null) {
            if (savedInstanceState != null) {
                sDataHolder = (DataHolder) savedInstanceState.getSerializable(KEY_DATA_HOLDER);
            }

            //无论重启恢复，还是代码bug，如果都获取不到数据，就不显示这个页面了
            if (sDataHolder == null) {
                // Calls the base implementation directly, because webView is not assigned yet and
                // this class's onBackPressed does nothing while webView is null.
                super.onBackPressed();
                return;
            }
        }
        // Keeping this reference lets onDestroy tell whether sDataHolder still belongs to this
        // instance.
        mDataHolder = sDataHolder;


        // The footer holders and JsBridge read these fields, not the holder, so they must be
        // copied before the footer is built.
        title = sDataHolder.title;
        link = sDataHolder.link;
        productId = sDataHolder.productId;
        productName = sDataHolder.productName;
        productProperty = sDataHolder.productProperty;
        productReview = sDataHolder.productReview;
        subTitle = sDataHolder.subTitle;
        summary = sDataHolder.summary;
        findId = sDataHolder.findId;
        pictureUrl = sDataHolder.pictureUrl;
        shareType = sDataHolder.shareType;
        showFooter = sDataHolder.showFooter;
        findType = sDataHolder.findType;
        productRiskValue = sDataHolder.productRiskValue;
        productStatus = sDataHolder.productStatus;
        productMinAmount = sDataHolder.productMinAmount;
        waterMarker = sDataHolder.waterMarker;
        hideProductShare = sDataHolder.hideProductShare;
        productOutId = sDataHolder.productOutId;
        productCurrencyUnit = sDataHolder.productCurrencyUnit;
        if (showFooter) {
            rl_footer_container.setVisibility(View.VISIBLE);
            View view = null;
            // Type 1 gets copywriting, share and appointment actions, with the appointment button
            // set from status and property; type 2 gets a single share button for discover
            // content.
            if (SHARE_TYPE_1 == shareType) {
                view = getLayoutInflater().inflate(R.layout.footer_share_type1, null);
                new Share1ViewHolder(view).updateAppointmentState(productStatus, productProperty);
            } else if (SHARE_TYPE_2 == shareType) {
                view = getLayoutInflater().inflate(R.layout.footer_share_type2, null);
                new Share2ViewHolder(view);
            }
            // The footer was inflated without a parent, so layout params are supplied here to fill
            // the container.
            rl_footer_container.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            rl_footer_container.setVisibility(View.GONE);
        }
        progressBar = (ProgressBar) findViewById(R.id.webdisplay_progress_bar);
        webView = (WebView) findViewById(R.id.web_page);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages are always fetched from the network rather than served from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createChromeClient());
        // Page scripts reach the @JavascriptInterface methods of JsBridge as window.Android;
        // onDestroy removes this name before destroying the view.
        webView.addJavascriptInterface(new JsBridge(), "Android");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 由于默认禁止混合按口，所以需要进行设置
        }
        // The suffix is appended straight onto the default agent string with no separating space,
        // giving "<default>Android/<system version> FenneVikAndroid/<app version name>".
        String ua = webView.getSettings().getUserAgentString() + "Android/" + AppUtil.getSystemVersion() + " FenneVikAndroid/" + AppUtil.getVersionName(this);
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setDomStorageEnabled(true);
        // Runs last, so that clients, bridge, user agent and storage settings are all in place
        // before the first request.
        loadUrl();
        Logger.info(TAG, "link: " + link);
    }

    private void loadUrl() {
        webView.loadUrl(link);
    }

    /**
     * Uses the phone number as the dialog title, with cancel and call buttons whose listeners get
     * this activity and the number. The dialog is only shown while the activity is not finishing
     * and not already showing it.
     */
    private void showCallDialog(String phone) {
        dialog = new ActionDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle(phone);
        dialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), new DialogCancelListener(this));
        dialog.setPositiveButton(getResources().getString(R.string.consumer_call), new CallPhoneListener(this, phone));
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the bridge, clears history and cache, and detaches the view from its parent
        // before destroy(), so the view tree no longer holds the WebView when it is destroyed.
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
        // The identity check keeps a holder that a later start() stored for another instance from
        // being wiped.
        if (sDataHolder != null && sDataHolder == mDataHolder) {
            sDataHolder = null;
        }

        super.onDestroy();
    }

    /**
     * Falls back to the app name when the launching intent carries no "title" extra.
     */
    public String getPageTitle() {
        String title = getIntent().getStringExtra("title");
        if (null == title) {
            title = getString(R.string.app_name);
        }
        return title;
    }

    protected WebChromeClient createChromeClient() {
        return new CommonWebChromeClient(this);
    }

    protected WebViewClient createWebViewClient() {
        return new CommonWebViewClient(this);
    }

    /**
     * Overridable page hooks. The base versions do nothing, and onPageStarted returns false.
     */
    public boolean onPageStarted(final WebView view, final String url, Bitmap favicon) {
        return false;

    }

    public void onPageFinished(final WebView view, String url) {

    }

    public boolean handleWeixinPayUrl(WebView view, String url) {
        boolean found = false;
        if (url.startsWith("weixin://wap/pay?")) {
            found = true;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.error(e);
            }
        }
        return found;

    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history first and closes the activity only when there is
        // none; while webView is null, back presses are ignored.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 显示用户基础信息
     */
    private void showUserInfo() {
        // The session profile is dereferenced directly, so it must be non-null here; the mobile
        // number is masked before display.
        UserProfile profile = UserSession.getInstance().getUserProfile();
        tvName.setText(profile.getName());
        tvMobile.setText(StringUtils.maskPhone(profile.getMobile()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing investor id extra becomes -1. data is read without a null check, so the picker
        // must return an intent with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CUSTOMER) {
            investorId = data.getLongExtra("extra_investor_id", -1);
            investorName = data.getStringExtra("extra_investor_name");
            investorGender = data.getStringExtra("extra_investor_gender");
            JsonParams jsonObject = new JsonParams();
            jsonObject.add("name", investorName);
            jsonObject.add("gender", investorGender);
            jsonObject.add("id", investorId);
            String string = jsonObject.toString();
            // The string form of the params is spliced in as the argument to the page's
            // getCustomer function and runs in the current page.
            webView.loadUrl("javascript:getCustomer(" + string + ")");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves this instance's holder, not sDataHolder, so recreation restores the right page
        // even if another launch replaced the static field.
        outState.putSerializable(KEY_DATA_HOLDER, mDataHolder);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after initData on recreation, where mDataHolder is already set from the same
            // bundle.
            mDataHolder = (DataHolder) savedInstanceState.getSerializable(KEY_DATA_HOLDER);
        }
    }

    public class JsBridge {
        public final CommonWebViewActivity activity = CommonWebViewActivity.this;
        /**
         * The picker is created once and reused. pickerCallBackName is overwritten on every
         * request, so a selection always calls the page function named in the latest request.
         */
        private TimePickerView pickerView;
        private String pickerCallBackName;

        private JsBridge() {

        }

        @JavascriptInterface
        public void login() {

            Intent intent = new Intent(CommonWebViewActivity.this, LoginActivity.class);
            // If LoginActivity is already in the task, the activities above it are finished and it
            // comes to the front instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // 查看PDF文件
        @JavascriptInterface
        public void showPdf(String downloadUrl, String pdfName) {
            Logger.debug("TAG", "pdf地址 ：" + downloadUrl + " pdfName = " + pdfName);
            if (StringUtils.isEmpty(downloadUrl)) {
                Toast.makeText(CommonWebViewActivity.this, "pdf URL 为空", Toast.LENGTH_SHORT).show();
            } else {
                // Only spaces are encoded; for example "a b.pdf" becomes "a%20b.pdf", and other
                // characters pass through unchanged.
                downloadUrl = downloadUrl.replace(" ", "%20");
                Logger.debug("TAG", "after encode : " + downloadUrl);
                Intent intent = new Intent(CommonWebViewActivity.this, PDFViewActivity.class);
                intent.putExtra("extra_pdf_url", downloadUrl);
                intent.putExtra("extra_pdf_name", pdfName);
                startActivity(intent);
            }

        }

        @JavascriptInterface
        public void copy(String name, String deposit, String banker, String account, String remake) {
            // The clipboard text is four labelled lines, each ending in a newline, taken in order
            // from deposit, banker, account and remake.
            StringBuilder builder = new StringBuilder();
            builder.append("开户名: ").append(deposit).append("\n");
            builder.append("募集银行: ").append(banker).append("\n");
            builder.append("募集账号: ").append(account).append("\n");
            builder.append("打款备注: ").append(remake).append("\n");

            StringUtils.copyToClipboard(CommonWebViewActivity.this, builder.toString());
            Toast.makeText(CommonWebViewActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void openVideo(String videoUrl, String title) {
            Intent intent = new Intent(CommonWebViewActivity.this, PlayActivity.class);
            // An empty thumbnail URL is passed, so the player gets only the video URL and title.
            intent.putExtra("extra_thumb_img_url", "");
            intent.putExtra("extra_video_url", videoUrl);
            intent.putExtra("extra_video_title", title);
            startActivity(intent);
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }

        @JavascriptInterface
        public void selectCustomer() {
            Intent intent = new Intent(CommonWebViewActivity.this, IdentifiedInvestorActivity.class);
            // Opens the investor picker with product property 9; the chosen investor comes back
            // through onActivityResult with REQUEST_SELECT_CUSTOMER.
            intent.putExtra("extra_product_property", 9);
            startActivityForResult(intent, REQUEST_SELECT_CUSTOMER);
        }

        /**
         * 打开新的webview
         */
        @JavascriptInterface
        public void getNewWebview(String queryType, String itemId, long creatorId, String shareUrl, String shareTitle, long teamMemberId) {
            // Opens a fresh instance of this activity for the built URL, with the footer hidden;
            // start() overwrites sDataHolder, and this instance keeps its own copy in mDataHolder.
            String id = URLChooser.buildProductPageUrl(queryType, itemId, creatorId, shareUrl, shareTitle, teamMemberId);
            CommonWebViewActivity.start(CommonWebViewActivity.this, new DataHolderBuilder()
                    .setLink(id)
                    .setShowFooter(false)
                    .build());
        }

        // 进入预约列表
        @JavascriptInterface
        public void getReservationList() {
            openActivity(BeSpeakActivity.class);
        }

        // 分享功能
        @JavascriptInterface
        public void getShare(String mProductCode, String mProductType, String mProductSubId, String mImgUrl, final String mProductTitle) {
            ShareDialogFragment fragment = new ShareDialogFragment();
            Bundle args = new Bundle();

            // 产品分享
            String mShareLink = URLChooser.getProductShareUrl(mProductCode, mProductType, mProductSubId);
            String mTitle = mProductTitle + "计划书演示";
            String mContent = UserSession.getInstance().getUserProfile().getName() + "为您设计的专属保险计划书，请查阅！";

            args.putString("extra_share_url", mShareLink);
            args.putString("extra_share_title", mTitle);
            args.putString("extra_share_des", mContent);
            args.putString("extra_share_img_url", mImgUrl);

            fragment.setArguments(args);
            fragment.show(getSupportFragmentManager(), "sharedialogfragment");
        }

        // 进入顾问费用页面
        @JavascriptInterface
        public void consultantFee() {
            // Opens the service list page in a new instance of this activity with no footer.
            CommonWebViewActivity.start(CommonWebViewActivity.this, new DataHolderBuilder()
                    .setLink(URLChooser.getServiceListUrl())
                    .setShowFooter(false)
                    .build());
        }

        /**
         * 更改页面标题
         */
        @JavascriptInterface
        public void changeDocTitle(String title) {
            // Posts a LoadUrlTask built from this bridge and the new title to the UI thread, since
            // this method runs off it.
            runOnUiThread(new LoadUrlTask(this, title));
        }

        // 拨打电话
        @JavascriptInterface
        public void call(String mMobile) {
            showCallDialog(mMobile);
        }

        @JavascriptInterface
        public void getCustomTimePicker(final String callBackName, String currTime) {

            // Parses currTime as yyyy-MM-dd; a null, empty or unparseable value leaves the picker
            // on the current date, and a parse failure is only logged.
            runOnUiThread(() -> {
                pickerCallBackName = callBackName;
                Calendar selectedDate = Calendar.getInstance();
                DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                if (currTime != null && currTime.length() > 0) {
                    try {
                        Date date = fmt.parse(currTime);
                        selectedDate.setTime(date);
                    } catch (ParseException e) {
                        Logger.error(e);
                    }
                }
                if (pickerView == null) {
                    // On selection, loads javascript:<callback>('<date>') with the date formatted
                    // by FormatUtils.formatDate; a callback name of onPick, for instance, runs
                    // onPick('<date>') in the page.
                    pickerView = new TimePickerView.Builder(CommonWebViewActivity.this, (date, v) -> {
                        String string = "javascript:" + pickerCallBackName + "('" + FormatUtils.formatDate(date) + "')";

                        webView.loadUrl(string);

                    }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();

                }
                pickerView.setDate(selectedDate);
                pickerView.show();
            });

        }

    }

    /**
     * Launch data for one page. Its constructor is private, so it is built only through
     * DataHolderBuilder; it is Serializable so that onSaveInstanceState can put it in a Bundle.
     */
    public static final class DataHolder implements Serializable {

        protected String link;
        protected String title;
        protected String subTitle;
        protected String summary;
        protected long productId;
        protected String productName;
        protected int productProperty;
        protected String productReview;
        protected String findId;
        protected String pictureUrl;
        protected int shareType;
        protected boolean showFooter;
        protected int findType;
        protected int productRiskValue;
        protected int productStatus;
        protected boolean waterMarker;
        protected int productMinAmount;
        protected boolean hideProductShare;
        protected String productOutId;
        protected String productCurrencyUnit;

        protected int mLinkType;

        /**
         * Copies the builder's values one to one; later changes to the builder do not affect a
         * holder already built.
         */
        private DataHolder(DataHolderBuilder builder) {
            this.link = builder.link;
            this.title = builder.title;
            this.subTitle = builder.subTitle;
            this.summary = builder.summary;
            this.productId = builder.productId;
            this.productName = builder.productName;
            this.productProperty = builder.productProperty;
            this.productReview = builder.productReview;
            this.findId = builder.findId;
            this.pictureUrl = builder.pictureUrl;
            this.shareType = builder.shareType;
            this.showFooter = builder.showFooter;
            this.findType = builder.findType;
            this.productRiskValue = builder.productRiskValue;
            this.productStatus = builder.productStatus;
            this.waterMarker = builder.waterMarker;
            this.productMinAmount = builder.productMinAmount;
            this.hideProductShare = builder.hideProductShare;
            this.productOutId = builder.productOutId;
            this.productCurrencyUnit = builder.productCurrencyUnit;
        }
    }

    /**
     * Any value left unset keeps the Java default: null strings, 0 numbers and false flags. For
     * example, a builder given only a link yields no footer and shareType 0.
     */
    public static class DataHolderBuilder {

        protected String summary;
        private String title;
        private String subTitle;
        private String link;
        private long productId;
        private String productName;
        private int productProperty;
        private String productReview;
        private String findId;
        private String pictureUrl;
        private int findType;
        private int shareType;
        private boolean showFooter;
        private int productRiskValue;
        private int productStatus;
        private boolean waterMarker;
        private int productMinAmount;
        private boolean hideProductShare;
        private String productOutId;
        private String productCurrencyUnit;

        public DataHolderBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public DataHolderBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DataHolderBuilder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public DataHolderBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public DataHolderBuilder setProductId(long productId) {
            this.productId = productId;
            return this;
        }

        public DataHolderBuilder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public DataHolderBuilder setProductProperty(int productProperty) {
            this.productProperty = productProperty;
            return this;
        }

        public DataHolderBuilder setProductReview(String productReview) {
            this.productReview = productReview;
            return this;
        }

        public DataHolderBuilder setFindId(String findId) {
            this.findId = findId;
            return this;
        }

        public DataHolderBuilder setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
            return this;
        }

        public DataHolderBuilder setFindType(int findType) {
            this.findType = findType;
            return this;
        }

        public DataHolderBuilder setShareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public DataHolderBuilder setShowFooter(boolean showFooter) {
            this.showFooter = showFooter;
            return this;
        }

        public DataHolderBuilder setProductRiskValue(int productRiskValue) {
            this.productRiskValue = productRiskValue;
            return this;
        }

        public DataHolderBuilder setProductStatus(int productStatus) {
            this.productStatus = productStatus;
            return this;
        }

        public DataHolderBuilder setWaterMarker(boolean waterMarker) {
            this.waterMarker = waterMarker;
            return this;
        }

        public DataHolderBuilder setProductMinAmount(int productMinAmount) {
            this.productMinAmount = productMinAmount;
            return this;
        }

        public DataHolderBuilder setHideProductShare(boolean hideProductShare) {
            this.hideProductShare = hideProductShare;
            return this;
        }

        public DataHolderBuilder setProductOutId(String productOutId) {
            this.productOutId = productOutId;
            return this;
        }

        public DataHolderBuilder setProductCurrencyUnit(String productCurrencyUnit) {
            this.productCurrencyUnit = productCurrencyUnit;
            return this;
        }

        public DataHolder build() {
            return new DataHolder(this);
        }
    }

    /**
     * The footer for share type 1. Its fields are read right after super(view), so the binding
     * must already be in place by then. It reads the product fields of the enclosing activity when
     * clicked.
     */
    public class Share1ViewHolder extends BaseViewHolder implements View.OnClickListener {


        @BindView(R.id.tv_copy_writer)
        TextView tvCopyWriter;

        @BindView(R.id.tv_share)
        TextView tvShare;

        @BindView(R.id.tv_appointment)
        TextView tvAppointment;

        public Share1ViewHolder(View view) {
            super(view);
            // The share action is hidden when the launch data sets hideProductShare; the other two
            // actions always show.
            tvShare.setVisibility(hideProductShare ? View.GONE : View.VISIBLE);
            tvCopyWriter.setOnClickListener(this);
            tvShare.setOnClickListener(this);
            tvAppointment.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Branches by comparing the clicked view against the bound fields, so only these three
            // views trigger an action.
            if (v == tvCopyWriter) {
                Intent intent = new Intent(CommonWebViewActivity.this, CopyWriterActivity.class);
                intent.putExtra("extra_product_id", productId);
                startActivity(intent);
            } else if (v == tvShare) {
                ShareDialogFragment fragment = new ShareDialogFragment();
                Bundle args = new Bundle();

                // 产品分享

                String mShareLink = URLChooser.getShareProductUrl(productOutId, productProperty);
                String mTitle = productName;
                String mContent = productReview;

                args.putString("extra_share_url", mShareLink);
                args.putString("extra_share_title", mTitle);
                args.putString("extra_share_des", mContent);
                args.putString("extra_share_img_url", pictureUrl);

                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "sharedialogfragment");
            } else if (v == tvAppointment) {

                // Passes name, id, property, risk value, minimum amount and currency unit on to
                // the appointment screen.
                Intent i = new Intent(CommonWebViewActivity.this, AppointmentActivity.class);
                i.putExtra("extra_product_name", productName);
                i.putExtra("extra_product_id", productId);
                i.putExtra("extra_product_property", productProperty);
                i.putExtra("extra_product_risk_value", productRiskValue);
                i.putExtra("extra_product_min_amount", productMinAmount);
                i.putExtra("extra_product_currency_unit", productCurrencyUnit);
                startActivity(i);
            }

        }

        /**
         * Property 1 or 9 returns early and leaves the button untouched. For any other property,
         * the button is disabled first. Status 0 greys it with the warming-up text, status 1
         * re-enables it, status 2 greys it with the raising-ended text, and any other status
         * leaves it disabled with its text unchanged.
         */
        public void updateAppointmentState(int productStatus, int productProperty) {
            if (productProperty == 1 || productProperty == 9) {
                return;
            }
            tvAppointment.setEnabled(false);
            if (productStatus == 0) {
                tvAppointment.setBackgroundColor(ContextCompat.getColor(CommonWebViewActivity.this, R.color.c16));
                tvAppointment.setText("预热中");
            } else if (productStatus == 1) {
                tvAppointment.setEnabled(true);
            } else if (productStatus == 2) {
                tvAppointment.setBackgroundColor(ContextCompat.getColor(CommonWebViewActivity.this, R.color.c16));
                tvAppointment.setText("募集结束");
            }
        }
    }

    /**
     * The footer for share type 2: a single button that shares discover content using the
     * activity's findType, findId, subTitle, summary and pictureUrl.
     */
    public class Share2ViewHolder extends BaseViewHolder implements View.OnClickListener {

        @BindView(R.id.btn_share)
        Button mBtnShare;

        public Share2ViewHolder(View view) {
            super(view);
            mBtnShare.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == mBtnShare) {
                ShareDialogFragment fragment = new ShareDialogFragment();
                Bundle args = new Bundle();

                // The share URL is built from findType and findId; subTitle and summary become the
                // dialog title and description.
                args.putString("extra_share_url", URLChooser.getShareDiscoverUrl(findType, findId));
                args.putString("extra_share_title", subTitle);
                args.putString("extra_share_des", summary);
                args.putString("extra_share_img_url", pictureUrl);
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "sharedialogfragment");
            }

        }
    }


}
