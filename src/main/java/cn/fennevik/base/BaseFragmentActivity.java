/*
 * Base activity that wraps each subclass layout inside a shared frame with a navigation bar, then
 * manages that bar, a counted loading dialog, several message-dialog helpers, gesture-lock checks,
 * push setup, analytics hooks and optional EventBus subscription. onCreate inflates activity_base,
 * adds getContentLayoutId() into its container, binds views with ButterKnife and only then calls
 * initData, so subclasses can use bound views there. Bar clicks go to listener objects built with
 * this activity, and the static getActionCallBack gives them the callback stored by
 * setActionCallBack. A static field holds the currently resumed activity, and logout uses it to
 * decide whether to switch pages in place or start MainActivity.
 */
package cn.fennevik.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.R;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.rxretrofit.exception.CommonException;
import cn.fennevik.service.IntentService;
import cn.fennevik.service.PushService;
import cn.fennevik.ui.gesturelock.UnlockGesturePwdActivity;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.MainPages;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.ApiRequest;
import unnamed.AppManager;
import unnamed.BackPressClickListener;
import unnamed.BaseListSubscriber;
import unnamed.CommonDialog;
import unnamed.DelayedStatusRunnable;
import unnamed.DensityUtils;
import unnamed.TitledDialogDismissClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.EventBusUtil;
import unnamed.GestureLockUtils;
import unnamed.LeftActionClickListener;
import unnamed.LoadingDialog;
import unnamed.MiddleActionClickListener;
import unnamed.RequestManager;
import unnamed.RightActionClickListener;
import unnamed.SpUtils;
import unnamed.UserSession;
import unnamed.ValueHolder;

/**
 * Implements the list callback so that onError below can react to session errors reported by list
 * requests.
 */
public abstract class BaseFragmentActivity extends RxActivity implements BaseListSubscriber.ListCallback {
    /**
     * Delay in milliseconds, 1000, before enablePageAfterDelay's posted runnable runs.
     */
    private static int DELAY_MILLIS = 1000;
    /**
     * These nav bar views come from activity_base and are filled by ButterKnife.bind in onCreate,
     * so they are null before that call.
     */
    @BindView(R.id.navbar_title)
    public ViewGroup navBarView;
    @BindView(R.id.navbar_left)
    public ViewGroup navBarLeft;
    @BindView(R.id.navbar_right)
    public ViewGroup navBarRight;
    @BindView(R.id.tv_navbar_title)
    public TextView txtTitle;
    @BindView(R.id.tv_navbar_left)
    public TextView txtTitleLeft;
    @BindView(R.id.tv_navbar_middle)
    public TextView tvNavBarMiddle;
    @BindView(R.id.tv_navbar_right)
    public TextView txtTitleRight;
    @BindView(R.id.shadow)
    public View shadow;
    /**
     * Stored by setActionCallBack; title clicks reach it only when it also implements
     * TitleClickCallBack.
     */
    private ActionCallBack actionCallBack;
    /**
     * Cleared by enablePageAfterDelay and set back to true on every onResume; read through
     * isPageEnabled.
     */
    private boolean pageEnabled = true;
    /**
     * Shared by all instances: the activity between onResume and onPause, and null between onPause
     * and the next onResume.
     */
    private static BaseFragmentActivity current = null;
    private Dialog loadingDialog;
    /**
     * Number of open showLoading calls; the loading dialog is dismissed only when this falls back
     * to 0.
     */
    private int loadingCount;
    protected String className;
    /**
     * Extra read from the starting intent under FROM_PAGE_KEY; null when the extra is absent.
     */
    protected String fromPage;
    public static final String FROM_PAGE_KEY = "fromPage";

    /**
     * The static accessors let helper classes read the callback and change the flag;
     * setPageEnabled returns the value it stored.
     */
    public static ActionCallBack getActionCallBack(BaseFragmentActivity activity) {
        return activity.actionCallBack;
    }

    public static boolean setPageEnabled(BaseFragmentActivity activity, boolean pageEnabled) {
        activity.pageEnabled = pageEnabled;
        return pageEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromPage = getIntent().getStringExtra(FROM_PAGE_KEY);
        className = this.getClass().getSimpleName();
        loadingCount = 0;
        // The shared frame is inflated first and the subclass layout is added to its container, so
        // ButterKnife.bind after setContentView finds both the nav bar and the subclass views.
        ViewGroup base = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout container = (FrameLayout) base.findViewById(R.id.container);
        container.addView(getLayoutInflater().inflate(getContentLayoutId(), null));
        setContentView(base);
        ButterKnife.bind(this);
        // An exception from initData does not fail onCreate: the loading count is forced to 0, any
        // loading dialog is closed, and a crash message dialog is shown instead.
        try {
            initData(savedInstanceState);
        } catch (Exception e) {
            dismissLoading(true);
            showDialog(getString(R.string.crashDialog));
        }
        // The left item starts with a back-press listener; setLeftTitleWithDrawables later
        // replaces it with LeftActionClickListener.
        txtTitleLeft.setOnClickListener(new BackPressClickListener(this));
        AppManager.getInstance().addActivity(this);
        initPush();
        // Registration happens only when needsEventBus returns true, and onDestroy unregisters
        // under the same check, so the two stay paired.
        registerEventBusIfNeeded();
    }

    /**
     * Runs on each onCreate and sets up the push SDK with the application context and the push and
     * intent service classes.
     */
    private void initPush() {
        // 个推集成
        PushManager.getInstance().initialize(getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), IntentService.class);
    }

    /**
     * Layout resource that onCreate inflates into the base frame's container.
     */
    protected abstract int getContentLayoutId();

    /**
     * Runs after views are bound; any exception it throws is caught by onCreate.
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // Passing true forces the count to 0, so the dialog closes before the window goes away
        // however many showLoading calls are still open.
        dismissLoading(true);
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        unregisterEventBusIfNeeded();
    }

    @Override
    public void onBackPressed() {
        // Clears the stored leave time and then calls finish, not super.onBackPressed.
        GestureLockUtils.clearLeaveTime(this);
        super.finish();
    }

    @Override
    protected void onStop() {
        // Records the leave time that GestureLockUtils is asked about in onRestart.
        GestureLockUtils.saveLeaveTime(this);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The unlock screen is started only when the activity comes back after onStop, gesture
        // lock is enabled, and shouldCheckGesture agrees.
        if (GestureLockUtils.isGestureEnabled() && GestureLockUtils.shouldCheckGesture(this)) {
            GestureLockUtils.startActivityWithSource(this, UnlockGesturePwdActivity.class);
        }
    }

    public void hideNavBar() {
        navBarView.setVisibility(View.GONE);
    }

    public void showNavBar() {
        navBarView.setVisibility(View.VISIBLE);
    }

    public void showLoading(boolean cancelable) {
        showLoading(getString(R.string.waiting), cancelable);
    }

    public void showLoading() {
        showLoading(true);
    }

    public void hideLoading() {
        dismissLoading(false);
    }

    /**
     * Decrements the count and closes the dialog only at 0; onDestroy true or a negative result
     * clamps it to 0. Example: two showLoading calls give 2, the first hideLoading leaves 1 and
     * the dialog stays, and the second reaches 0 and dismisses it.
     */
    public void dismissLoading(boolean onDestroy) {
        --loadingCount;
        if (onDestroy || loadingCount < 0) {
            loadingCount = 0;
        }
        if (loadingCount == 0) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * A dialog that is already showing is reused and keeps its first message. A hidden dialog
     * (dismissed, or cancelled by the user) is replaced by a new LoadingDialog with the new
     * message, and the count starts again from zero.
     */
    private Dialog obtainDialog(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return loadingDialog;
        } else {
            // Resetting here also drops counts left by a dialog the user cancelled, which never
            // went through dismissLoading.
            loadingCount = 0;
            loadingDialog = new LoadingDialog(this, message);
            return loadingDialog;
        }
    }

    /**
     * Calls the onSetupDone hook only when the flag is true; the hook does nothing unless a
     * subclass overrides it.
     */
    protected void runOnFlag(boolean b) {
        if (b) onSetupDone();
    }

    protected void onSetupDone() {
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so getCurrent returns null while no activity is resumed.
        BaseFragmentActivity.current = null;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        // Each resume re-enables the page and makes this activity the one getCurrent returns.
        this.pageEnabled = true;
        BaseFragmentActivity.current = this;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public static BaseFragmentActivity getCurrent() {
        return BaseFragmentActivity.current;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * One-button dialog labelled with the confirm string; a DialogDismissClickListener built with
     * this activity handles the click.
     */
    public void showDialog(CharSequence message) {
        showDialog(message, getString(R.string.confirm), new DialogDismissClickListener(this));
    }

    /**
     * Titled variant that uses the common_dialog2 layout with its own dismiss listener.
     */
    public void showDialog(CharSequence title, CharSequence message) {
        showDialog(title, message, R.layout.common_dialog2, new TitledDialogDismissClickListener(this));
    }


    /**
     * Builds a dialog from the given layout; only the positive button is listed, and the listener
     * receives its clicks.
     */
    public void showDialog(CharSequence title, CharSequence message, int layoutResoureceId, DialogInterface.OnClickListener listener) {
        CommonDialog alertDialog = new CommonDialog(this, layoutResoureceId);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButtons(new int[]{Dialog.BUTTON_POSITIVE});
        alertDialog.setButtonListener(listener);
        alertDialog.show();
    }

    /**
     * In this overload the shown title is always the tipString resource, `title` becomes the body
     * text and `message` becomes the positive button's label.
     */
    public void showDialog(CharSequence title, CharSequence message, DialogInterface.OnClickListener listener) {
        CommonDialog alertDialog = new CommonDialog(this);
        alertDialog.setTitle(getString(R.string.tipString));
        alertDialog.setMessage(title);
        alertDialog.setButtons(new int[]{Dialog.BUTTON_POSITIVE});
        alertDialog.setButtonText(Dialog.BUTTON_POSITIVE, message);
        alertDialog.setButtonListener(listener);
        alertDialog.show();
    }

    /**
     * As above, the title is tipString and `title` is the body; positiveText labels the positive
     * button and `message` is set as the negative button's text.
     */
    public void showDialog(CharSequence title, CharSequence message, CharSequence positiveText, DialogInterface.OnClickListener listener) {
        CommonDialog alertDialog = new CommonDialog(this);
        alertDialog.setTitle(getString(R.string.tipString));
        alertDialog.setMessage(title);
        alertDialog.setButtons(new int[]{Dialog.BUTTON_POSITIVE});
        alertDialog.setButtonText(Dialog.BUTTON_POSITIVE, positiveText);
        alertDialog.setButtonText(Dialog.BUTTON_NEGATIVE, message);
        alertDialog.setButtonListener(listener);
        alertDialog.show();
    }

    /**
     * A null text skips its setButtonText call; the dialog is returned so callers can dismiss it
     * later.
     */
    public Dialog showDialog(CharSequence title, CharSequence message, CharSequence positiveText, CharSequence negativeText, DialogInterface.OnClickListener listener) {
        CommonDialog alertDialog = new CommonDialog(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButtons(new int[]{Dialog.BUTTON_POSITIVE});
        if (positiveText != null) {
            alertDialog.setButtonText(Dialog.BUTTON_POSITIVE, positiveText);
        }
        if (negativeText != null) {
            alertDialog.setButtonText(Dialog.BUTTON_NEGATIVE, negativeText);
        }
        alertDialog.setButtonListener(listener);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Always uses the common_dialog2 layout; layoutResId is passed to setImage, not used as a
     * layout.
     */
    public Dialog showDialog(CharSequence title, CharSequence message, int layoutResId, CharSequence positiveText, CharSequence negativeText, DialogInterface.OnClickListener listener) {
        CommonDialog alertDialog = new CommonDialog(this, R.layout.common_dialog2);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButtons(new int[]{Dialog.BUTTON_POSITIVE});
        alertDialog.setImage(layoutResId);
        if (positiveText != null) {
            alertDialog.setButtonText(Dialog.BUTTON_POSITIVE, positiveText);
        }
        if (negativeText != null) {
            alertDialog.setButtonText(Dialog.BUTTON_NEGATIVE, negativeText);
        }
        alertDialog.setButtonListener(listener);
        alertDialog.show();
        return alertDialog;
    }


    /**
     * A null array, an empty array and null entries are all skipped without error.
     */
    protected void hideViews(View... view) {
        if (view != null && view.length > 0) {
            for (View li : view) {
                if (li != null) {
                    li.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void showViews(View... view) {
        if (view != null && view.length > 0) {
            for (View li : view) {
                if (li != null) {
                    li.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * The cast is unchecked: F must match the actual fragment type, or the ClassCastException
     * appears where the caller assigns the result; the result is null when no fragment matches.
     */
    @SuppressWarnings("unchecked")
    public <F extends BaseFragment> F getFragmentById(int fragmentId) {
        return (F) getSupportFragmentManager().findFragmentById(fragmentId);
    }

    @SuppressWarnings("unchecked")
    public <F extends BaseFragment> F getFragmentByTag(String tag) {
        return (F) getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected <V extends View> V findView(int resId) {
        return (V) findViewById(resId);
    }

    protected <V extends View> V findView(View rootView, int resId) {
        return (V) rootView.findViewById(resId);
    }

    /**
     * Overrides Activity.setTitle so the text goes to the nav bar title view instead of the window
     * title.
     */
    @Override
    public void setTitle(int resId) {
        setTitleWithDrawables(getText(resId), 0, 0, 0, 0);
    }

    public void setTitleText(String title) {
        setTitleWithDrawables(title, 0, 0, 0, 0);
    }

    public void setTitleWithDrawables(CharSequence title, @DrawableRes int left, @DrawableRes int right, @DrawableRes int top, @DrawableRes int bottom) {
        if (txtTitle != null) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            // A new listener is set on each title change, and it forwards the click only when the
            // stored callback implements TitleClickCallBack.
            txtTitle.setOnClickListener(v -> {
                if (actionCallBack != null && actionCallBack instanceof TitleClickCallBack) {
                    ((TitleClickCallBack) actionCallBack).onTitleClick(v);
                }
            });
        }
    }

    /**
     * From KitKat on, the nav bar gets top padding equal to the status bar height, or zero padding
     * when hasStatusBar is false; on older versions the padding is left unchanged.
     */
    protected void adjustNavBarPadding(boolean hasStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (hasStatusBar) {
                navBarView.setPadding(0, DensityUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
            } else {
                navBarView.setPadding(0, 0, 0, 0);
            }
        }
    }

    public void setLeftTitle(@StringRes int resId) {
        setLeftTitleWithDrawables(getText(resId), 0, 0, 0, 0);
    }

    public void setLeftTitleWithDrawables(CharSequence title, @DrawableRes int left, @DrawableRes int right, @DrawableRes int top, @DrawableRes int bottom) {
        // Shows the left container too and swaps the default back-press listener for
        // LeftActionClickListener.
        setNavBarLeftVisibility(View.VISIBLE);
        if (txtTitleLeft != null) {
            txtTitleLeft.setText(title);
            txtTitleLeft.setVisibility(View.VISIBLE);
            txtTitleLeft.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            txtTitleLeft.setOnClickListener(new LeftActionClickListener(this));
        }
    }

    public void setRightTitle(@StringRes int resId) {
        setRightTitleWithDrawables(getText(resId), 0, 0, 0, 0);
    }

    public void setRightTitleWithDrawables(CharSequence title, @DrawableRes int left, @DrawableRes int right, @DrawableRes int top, @DrawableRes int bottom) {
        setNavBarRightVisibility(View.VISIBLE);
        if (txtTitleRight != null) {
            txtTitleRight.setText(title);
            txtTitleRight.setVisibility(View.VISIBLE);
            txtTitleRight.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            txtTitleRight.setOnClickListener(new RightActionClickListener(this));
        }
    }

    /**
     * Takes a color resource id, which ContextCompat resolves, not a color value.
     */
    public void setRightTitleColor(@ColorRes int color) {
        if (txtTitleRight != null) {
            txtTitleRight.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    public void setMiddleTitle(int resId) {
        setMiddleTitleWithDrawables(getText(resId), 0, 0, 0, 0);

    }

    public void setMiddleTitleWithDrawables(CharSequence title, @DrawableRes int left, @DrawableRes int right, @DrawableRes int top, @DrawableRes int bottom) {
        if (tvNavBarMiddle != null) {
            tvNavBarMiddle.setText(title);
            tvNavBarMiddle.setVisibility(View.VISIBLE);
            tvNavBarMiddle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            tvNavBarMiddle.setOnClickListener(new MiddleActionClickListener(this));
        }
    }

    public TextView getLeftTitleView() {
        return txtTitleLeft;
    }

    public TextView getRightTitleView() {
        return txtTitleRight;
    }

    public ViewGroup getNavBarLeft() {
        return navBarLeft;
    }

    public void setNavBarLeftVisibility(int visibility) {
        navBarLeft.setVisibility(visibility);
    }

    public ViewGroup getNavBarRight() {
        return navBarRight;
    }

    public void setNavBarRightVisibility(int visibility) {
        navBarRight.setVisibility(visibility);
    }

    public void hideShadow() {
        shadow.setVisibility(View.GONE);
    }

    public void showShadow() {
        shadow.setVisibility(View.VISIBLE);
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    protected boolean isPageEnabled() {
        return pageEnabled;
    }

    /**
     * Clears the flag now and posts DelayedStatusRunnable after DELAY_MILLIS on a Handler bound to
     * the calling thread's looper.
     */
    protected void enablePageAfterDelay() {
        pageEnabled = false;
        new Handler().postDelayed(new DelayedStatusRunnable(this), DELAY_MILLIS);
    }

    public void setTitleSize(float size) {
        // The size is in scaled pixels (sp).
        if (txtTitle != null) txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void hideLeftTitle() {
        // Hides only the left text view; the navBarLeft container keeps its visibility.
        getLeftTitleView().setVisibility(View.GONE);
    }

    /**
     * 展示并设置“loading...”字样
     *
     * @param messageText
     */
    public void showLoading(String messageText) {
        showLoading(messageText, true);
    }

    /**
     * 展示并设置“loading...”字样
     *
     * @param messageText
     * @param cancelable  能否取消
     */
    public void showLoading(String messageText, boolean cancelable) {
        // A dialog that is already showing is shared by stacked calls, and `cancelable` updates
        // it. The count rises on every call, even when isFinishing stops the dialog from showing,
        // so each call needs one matching hideLoading.
        Dialog loadingDialog = obtainDialog(messageText);
        loadingDialog.setCancelable(cancelable);
        if (!isFinishing() && !loadingDialog.isShowing())
            loadingDialog.show();
        loadingCount += 1;
    }

    /**
     * Stores the gesture-setting flag and then logs the user out.
     */
    protected void saveGestureSetting(boolean isOpen) {
        SpUtils.put("show_gesture_setting_page", isOpen);
        logout();
    }

    /**
     * Clears the profile, token, gesture session and gesture error counter, posts a ValueHolder(4)
     * event, and then moves to the product page. It switches in place when the resumed activity is
     * MainActivity, and otherwise sets MainActivity.currentPage and starts MainActivity.
     */
    public void logout() {
        UserSession.getInstance().setUserProfile(null);
        UserSession.getInstance().setToken("");
        GestureLockUtils.clearUserSession();
        SpUtils.put("gesture_times_error", 0);
        EventBusUtil.post(new ValueHolder(4));
        // When no activity is resumed, getCurrent is null, the instanceof test fails and the else
        // branch starts MainActivity.
        if (BaseFragmentActivity.getCurrent() instanceof MainActivity) {
            ((MainActivity) BaseFragmentActivity.getCurrent()).selectProductPage();
        } else {
            MainActivity.currentPage = MainPages.ProductPage;
            ActivityNavigator.startMainActivity(this);
        }
    }

    /**
     * Passes the request to the shared RequestManager to run.
     */
    protected void registerSubscriber(ApiRequest request) {
        RequestManager.getInstance().execute(request);
    }

    @Override
    public void onError(Throwable e) {
        // Only a CommonException with the NOT_LOGGED_IN code leads to logout; this base method
        // ignores every other error.
        if (e instanceof CommonException) {
            if (((CommonException) e).getErrCode() == CommonException.BizErrorCode.NOT_LOGGED_IN) {// 需要处理:未登陆或session过期
                logout();
            }
        }
    }


    protected void registerEventBusIfNeeded() {//注册，必须再销毁的时候unregisterEventBusIfNeeded
        if (needsEventBus()) {
            EventBusUtil.register(this);
        }
    }

    protected void unregisterEventBusIfNeeded() {
        if (needsEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * Defaults to false; a subclass returns true to receive onCommonMessage and onStickyMessage.
     */
    protected boolean needsEventBus() {
        return false;
    }

    /**
     * Delivered on the main thread, and null messages are filtered out before the hook runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvent(ValueHolder message) {
        if (message != null) {
            onCommonMessage(message);
        }
    }

    /**
     * 粘性事件处理，ps:如果该事件已经处理完，例如登陆失效，务必在处理后删除该事件
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyMessageEvent(ValueHolder message) {
        // As a sticky subscriber, this also receives an event posted before registration, at the
        // moment registerEventBusIfNeeded runs.
        if (message != null) {
            onStickyMessage(message);
        }
    }

    protected void onCommonMessage(ValueHolder message) {
    }

    protected void onStickyMessage(ValueHolder message) {
    }

    /**
     * Callback type stored by setActionCallBack and returned by getActionCallBack.
     */
    public static interface ActionCallBack {
        public void getLeftActionCallBack(View view);

        public void getRightActionCallBack(View view);

        public void getMiddleActionCallBack(View view);
    }

    /**
     * Only callbacks of this subtype receive title clicks from setTitleWithDrawables.
     */
    public static interface TitleClickCallBack extends ActionCallBack {
        public void onTitleClick(View view);
    }

    /**
     * Implementation whose methods do nothing; a subclass can extend it and override only the
     * clicks it handles.
     */
    public static class EmptyActionCallBack implements ActionCallBack {
        @Override
        public void getLeftActionCallBack(View view) {

        }

        @Override
        public void getRightActionCallBack(View view) {

        }

        @Override
        public void getMiddleActionCallBack(View view) {

        }
    }

}
