/*
 * Hosts the main screen: a radio group of tabs, where each selection shows one MainPages fragment
 * in a single container and hides the rest. Fragments are created once, tagged with their enum
 * name and reused by that tag. The work room and consumer tabs need a logged-in user and otherwise
 * open the login screen; a successful login returns to the product tab. The product tab switches
 * between a list and a big-picture fragment, and productBigPicture remembers which one was last
 * shown. Start-up also checks the server for a newer version and may open the gesture-lock setup.
 */
package cn.fennevik.ui.main;

import static cn.fennevik.ui.main.MainPages.ConsumerPage;
import static cn.fennevik.ui.main.MainPages.ProductBigPicture;
import static cn.fennevik.ui.main.MainPages.ProductPage;
import static cn.fennevik.ui.main.MainPages.WorkRoomPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.CheckVersionModel;
import cn.fennevik.ui.gesturelock.CreateGesturePwdActivity;
import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.main.consumer.ConsumerTotalFragment;
import cn.fennevik.ui.main.product.InsureOnLineFragment;
import cn.fennevik.ui.main.product.ProductBigPictureFragment;
import cn.fennevik.ui.main.workroom.WorkRoomFragment;

import com.umeng.analytics.MobclickAgent;

import unnamed.AppUtil;
import unnamed.CheckVersionCallback;
import unnamed.Logger;
import unnamed.GestureLockUtils;
import unnamed.NoParamRequest;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.UpdateConfirmListener;
import unnamed.UpdateDialog;
import unnamed.UserSession;
import unnamed.VersionRequest;

public class MainActivity extends BaseFragmentActivity
        implements ProductBigPictureFragment.FragmentInteraction {
    @BindView(R.id.radioGroup)
    RadioGroup mGroup;
    @BindView(R.id.rb_product)
    RadioButton rb_product;

    /**
     * Static, so the last requested tab lasts across instances. It is set before the login check,
     * and onNewIntent reopens it.
     */
    public static MainPages currentPage = ProductPage;

    private long lastBackPressTime = 0;
    private boolean productBigPicture = false;
    /**
     * Identifies the login result in onActivityResult.
     */
    private int loginRequestCode = 1001;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle bundle) {
        //检查版本升级
        checkAppVersion();

        hideLeftTitle();

        // The listener is attached before the click so the product button's selection runs through
        // it and shows the first page.
        mGroup.setOnCheckedChangeListener(new OnTabCheckedListener());
        rb_product.performClick();

        //检查是否需要手势解锁
        checkGestureSetting();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // ProductPage goes through selectProductPage, which also removes the other tab fragments
        // when nobody is logged in; ProductBigPicture has no branch here.
        if (ProductPage == currentPage) {
            selectProductPage();
        } else if (WorkRoomPage == currentPage) {
            setTitle(R.string.main_tab_workroom);
            showPage(WorkRoomPage);
        } else if (ConsumerPage == currentPage) {
            setTitle(R.string.main_tab_consumer);
            showPage(ConsumerPage);
        }
    }

    private void startLoginActivity() {
        startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), loginRequestCode);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == loginRequestCode) {
            //LoginActivity 带返回 代表登录成功
            currentPage = ProductPage;
            // Checking the button fires OnTabCheckedListener if its state changes, and the
            // listener shows the product page.
            rb_product.setChecked(true);
        }
    }

    public void showPage(MainPages page) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding the other pages and adding or showing this one happen in one transaction, so only
        // one page is visible once it commits.
        hideOtherPages(fragmentManager, transaction, page);
        Fragment fragment = getOrCreateFragment(page);

        if (!fragment.isAdded()) {
            // The enum name is the tag, which lets getFragmentByTag find this same fragment next
            // time instead of creating another.
            transaction.add(R.id.content_frame, fragment, page.name());
        } else {
            transaction.show(fragment);
        }

        // Lets the commit go through even after the activity state has been saved; such a change
        // can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideOtherPages(FragmentManager fragmentManager, FragmentTransaction transaction, MainPages currentPage) {
        for (MainPages page : MainPages.values()) {
            if (page != currentPage) {
                Fragment fragment = getFragmentByTag(page.name());
                if (fragment != null && fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
    }

    private Fragment getOrCreateFragment(MainPages page) {
        // Every enum constant has a case, so a fragment is always returned. Only the product list
        // gets arguments: the list URL under the key "argument".
        Fragment fragment = getFragmentByTag(page.name());
        if (fragment == null) {
            switch (page) {
                case ProductPage:
                    fragment = new InsureOnLineFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("argument", URLChooser.getListUrl());
                    fragment.setArguments(bundle1);
                    break;
                case ProductBigPicture:
                    fragment = new ProductBigPictureFragment();
                    break;
                case WorkRoomPage:
                    fragment = new WorkRoomFragment();
                    break;
                case ConsumerPage:
                    fragment = new ConsumerTotalFragment();
                    break;
                default:
                    break;
            }
        }

        return fragment;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long nowTime = System.currentTimeMillis();

            // a second back press within 1.5s exits the app
            if (nowTime - lastBackPressTime == 0 || (nowTime - lastBackPressTime > 1500)) {
                // For example, with presses at 10,000 ms and 11,000 ms, the first comes more than
                // 1500 ms after the start value 0, so it shows the tip and records 10,000; the
                // second comes 1,000 ms later and exits. A difference of exactly 0 also counts as
                // a first press.
                lastBackPressTime = System.currentTimeMillis();

                ToastUtils.showShort(getApplicationContext(), getString(R.string.exit_app_first_tip));

                // Returning here skips super.onKeyDown, so the first press goes no further.
                return false;
            } else {
                // Tells the analytics agent the process is ending before System.exit kills it.
                MobclickAgent.onKillProcess(this);
                onBackPressed();
                System.exit(0);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Remembers whether the product tab was last in big-picture mode, so selecting the tab again
     * restores that view.
     */
    public boolean isProductBigPicture() {
        return productBigPicture;
    }

    public void setProductBigPicture(boolean productBigPicture) {
        this.productBigPicture = productBigPicture;
    }

    public void showProductBigPicture() {
        // Big-picture mode hides the title bar; onNavbarRightClick shows it again and goes back to
        // the product list.
        hideNavBar();

        setProductBigPicture(true);
        showPage(ProductBigPicture);
    }

    @Override
    public void onNavbarRightClick() {
        showNavBar();

        setProductBigPicture(false);
        showPage(ProductPage);
    }

    /**
     * Called by WorkRoomFragment each time it is shown; like the other main tabs, it sets the
     * title bar for its page.
     */
    public void onWorkRoomShown() {
        setTitle(R.string.main_tab_workroom);
    }

    class OnTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private OnTabCheckedListener() {
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Each tab starts with a visible title bar and both side buttons hidden.
            setNavBarLeftVisibility(View.GONE);
            setNavBarRightVisibility(View.GONE);
            showNavBar();

            switch (checkedId) {
                case R.id.rb_product: {
                    if (isProductBigPicture()) {
                        showProductBigPicture();
                    } else {
                        onNavbarRightClick();
                    }

                    break;
                }
                case R.id.rb_work_space: {
                    // Recorded before the login check, so onNewIntent can come back to this tab.
                    currentPage = WorkRoomPage;

                    if (UserSession.getInstance().isLoggedIn()) {
                        setTitle(R.string.main_tab_workroom);
                        showPage(WorkRoomPage);
                    } else {
                        startLoginActivity();
                    }

                    break;
                }
                case R.id.rb_person: {
                    currentPage = ConsumerPage;

                    if (UserSession.getInstance().isLoggedIn()) {
                        // The consumer page shows an empty title rather than its tab name.
                        setTitleText("");
                        showPage(ConsumerPage);
                    } else {
                        startLoginActivity();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void checkGestureSetting() {
        if (!GestureLockUtils.isGestureEnabled()) {
            // Only read when no gesture lock is enabled; the stored value is cast to Boolean, with
            // false as the default.
            Boolean enablePage = (Boolean) SpUtils.get("show_gesture_setting_page", false);
            if (enablePage) {
                // show the gesture setup page only once
                SpUtils.put("show_gesture_setting_page", false);

                openActivity(CreateGesturePwdActivity.class);
            }
        }
    }

    private void checkAppVersion() {
        String params = new NoParamRequest().buildBody();
        // The request carries an empty-parameter body and is handed to registerSubscriber from the
        // base class.
        final VersionRequest requestSubscriber =
                new VersionRequest(new CheckVersionCallback(this, this), this);
        requestSubscriber.setPath(params);

        registerSubscriber(requestSubscriber);
    }

    /**
     * Static entry point that lets code outside the class pass a version response to the private
     * showUpdateDialog.
     */
    public static void handleVersionCheck(MainActivity activity, CheckVersionModel response) {
        activity.showUpdateDialog(response);
    }

    private void showUpdateDialog(CheckVersionModel response) {
        if (response == null) {
            return;
        }

        final int TO_UPDATE = 1;
        final int FORCE_UPDATE = 3;
        final int localVersion = Integer.parseInt(AppUtil.getVersionCode(getApplicationContext()));
        final String serverVersion = response.getVersion();

        // The server string loses its dots, so "2.3.1" becomes 231 and is compared with the local
        // version code as an integer. Any other non-digit character makes parseInt throw
        // NumberFormatException.
        int versionNumber = Integer.parseInt(serverVersion.replace(".", ""));
        if (versionNumber > localVersion) {
            // Only a newer server version gets here. Status 1 shows nothing; status 3 shows a
            // forced dialog with the force message; any other status shows a dialog with the
            // suggestion message.
            int updateStatus = response.getStatus();
            if (updateStatus == TO_UPDATE) {
                return;
            } else {
                UpdateDialog updateDialog = new UpdateDialog(this);
                updateDialog.setMessage(serverVersion);

                if (updateStatus == FORCE_UPDATE) {
                    updateDialog.setForced();
                    updateDialog.setMessage(response.getForcemsg());
                } else {
                    updateDialog.setMessage(response.getSuggestmsg());
                }

                updateDialog.setListener(new UpdateConfirmListener(this, response));

                updateDialog.show();
            }
        }
    }

    public void selectProductPage() {
        // The click goes through the tab listener; after that, a logged-out session loses the
        // other tab fragments.
        rb_product.performClick();
        clearOtherFragments();
    }

    protected void clearOtherFragments() {
        // Runs only when no user is logged in. Both product fragments are kept, and each other
        // page fragment is removed in its own transaction; any exception is logged, not thrown.
        if (!UserSession.getInstance().isLoggedIn()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            for (MainPages page : MainPages.values()) {
                if (page != ProductPage && page != ProductBigPicture) {
                    Fragment fragment = getFragmentByTag(page.name());
                    if (fragment != null) {
                        try {
                            fragmentManager.beginTransaction().remove(fragment).commit();
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                }
            }
        }
    }
}
