package cn.fennevik.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiRequest;
import unnamed.BaseListSubscriber;
import unnamed.RequestManager;
import unnamed.ValueHolder;

/**
 * Base fragment for the app's pages. It inflates getLayoutId and binds the views with ButterKnife.
 * The pages name the same hooks in several ways, and each family runs together:
 * <ul>
 * <li>init: init, initView, initData and initContent, once per view, when the host activity is
 * created;</li>
 * <li>shown: setupActivity, setupToolbar, initTitleBar, onVisible, onFragmentVisible and
 * onPageVisible, each time the page is shown, both when it resumes and when the host shows it
 * again after hiding it;</li>
 * <li>events: when one of useEventBus, needsRefresh, isEventEnabled, isAutoLoad or hasLoadMore
 * returns true, the fragment is on the event bus while its view exists, and each ValueHolder
 * event reaches onEvent, onCountEvent, onEventReceived and onRefreshEvent.</li>
 * </ul>
 * The loading helper and request errors are passed on to the host BaseFragmentActivity.
 */
public abstract class BaseFragment extends RxFragment implements BaseListSubscriber.ListCallback {
    protected View contentView;
    private Unbinder unbinder;
    private boolean eventBusRegistered;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subscriber may already be registered by the subclass itself.
        if (wantsEvents() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
        init(savedInstanceState);
        initView(savedInstanceState);
        initData(savedInstanceState);
        initContent(savedInstanceState);
    }

    // region init hooks, run in this order

    protected void init(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initContent(Bundle savedInstanceState) {
    }

    // endregion

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        setupActivity();
        setupToolbar();
        initTitleBar();
        onVisible();
        onFragmentVisible();
        onPageVisible();
    }

    // region shown hooks, run in this order; the host's title bar is set up here

    protected void setupActivity() {
    }

    protected void setupToolbar() {
    }

    protected void initTitleBar() {
    }

    protected void onVisible() {
    }

    protected void onFragmentVisible() {
    }

    protected void onPageVisible() {
    }

    // endregion

    /**
     * Called by FragmentRefreshRunnable when a delayed refresh runs.
     */
    public void onDelayedRun() {
    }

    @Override
    public void onDestroyView() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // region event hooks

    private boolean wantsEvents() {
        return useEventBus() || needsRefresh() || isEventEnabled() || isAutoLoad() || hasLoadMore();
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean needsRefresh() {
        return false;
    }

    protected boolean isEventEnabled() {
        return false;
    }

    protected boolean isAutoLoad() {
        return false;
    }

    protected boolean hasLoadMore() {
        return false;
    }

    /**
     * Codes: 1 a customer was added, changed or deleted, 2 an attachment was uploaded, 3 login,
     * 4 logout, 6 the total customer count, 7 the invested customer count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueHolder valueHolder) {
        if (valueHolder == null) {
            return;
        }
        onEvent(valueHolder);
        onCountEvent(valueHolder);
        onEventReceived(valueHolder);
        onRefreshEvent(valueHolder);
    }

    protected void onEvent(ValueHolder valueHolder) {
    }

    protected void onCountEvent(ValueHolder valueHolder) {
    }

    protected void onEventReceived(ValueHolder valueHolder) {
    }

    protected void onRefreshEvent(ValueHolder valueHolder) {
    }

    // endregion

    public View getRootView() {
        return contentView;
    }

    /**
     * Shows the host activity's loading dialog; does nothing when the host is not a
     * BaseFragmentActivity. The observer of the request dismisses it when the request ends.
     */
    public void showLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).showLoading();
        }
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * Unchecked cast, as BaseFragmentActivity.getFragmentByTag. Returns null when no child
     * fragment has this tag.
     */
    @SuppressWarnings("unchecked")
    public <F extends BaseFragment> F findChildFragment(String tag) {
        return (F) getChildFragmentManager().findFragmentByTag(tag);
    }

    protected void executeRequest(ApiRequest request) {
        RequestManager.getInstance().execute(request);
    }

    /**
     * Request errors go to the host activity, which logs out on code 1001.
     */
    @Override
    public void onError(Throwable e) {
        Activity activity = getActivity();
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).onError(e);
        }
    }
}
