/*
 * Shows two consumer lists, all consumers and in-cast consumers, as pages of a ViewPager with a
 * tab indicator above them, and handles the host activity's title-bar actions. initContent builds
 * the indicator and then the pager; setupActivity sets the right-title icon and registers this
 * fragment as the activity's action callback. Count events from EventBus rewrite the matching tab
 * title and redraw the navigator. The left action opens a different popup depending on currentTab,
 * and the middle action opens the search screen with searchType. Static accessors let separate
 * listener classes read and write this fragment's private fields.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ValueHolder;
import unnamed.AddConsumerPopup;
import unnamed.CheckPopup;
import unnamed.SortPopup;
import unnamed.ConsumerAddMenuClickListener;
import unnamed.ConsumerAddMenuDismissListener;
import unnamed.ConsumerCheckMenuClickListener;
import unnamed.ConsumerCheckMenuDismissListener;
import unnamed.ConsumerFilterResultListener;
import unnamed.ConsumerPageChangeListener;
import unnamed.ConsumerTabNavigatorAdapter;
import android.support.annotation.Nullable;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentListPagerAdapter;

public class ConsumerFragment extends BaseFragment implements BaseFragmentActivity.ActionCallBack {

  /**
   * Read once, when the class loads, from the application's resources.
   * FenneVikApplication.getInstance() must already be set by then.
   */
  private static String[] tabTitles = FenneVikApplication.getInstance().getResources()
      .getStringArray(R.array.consumer);

  @BindView(R.id.magic_indicator)
  MagicIndicator mMagicIndicator;
  @BindView(R.id.view_pager)
  public ViewPager mViewPager;

  /**
   * Arrays.asList wraps the static array without copying: set works but add and remove throw, and
   * each set also changes tabTitles, which every instance of this fragment shares.
   */
  private List<String> titles = Arrays.asList(tabTitles);

  /**
   * 0 is the total list and 1 the in-cast list, matching the order the pages are added to the
   * adapter; getLeftActionCallBack acts on only these two values.
   */
  private int currentTab = 0;

  /**
   * Sent to the search screen as "extra_type"; it starts as the simple name of
   * ConsumerTotalFragment and is changed through setSearchType.
   */
  private String searchType = ConsumerTotalFragment.class.getSimpleName();

  /**
   * Activity and Fragment
   */
  private ConsumerTotalFragment totalFragment;
  private ConsumerInCastFragment inCastFragment;
  private MainActivity mainActivity;

  /**
   * Popups
   */
  private AddConsumerPopup rightPopup;
  private CheckPopup leftPopup;
  private SortPopup switchPopup;
  private CommonNavigator navigator;

  /**
   * Each static setter stores the value and returns it unchanged.
   */
  public static int setCurrentTab(ConsumerFragment fragment, int currentTab) {
    fragment.currentTab = currentTab;
    return currentTab;
  }

  public static MainActivity getMainActivity(ConsumerFragment fragment) {
    return fragment.mainActivity;
  }

  public static String setSearchType(ConsumerFragment fragment, String searchType) {
    fragment.searchType = searchType;
    return searchType;
  }

  public static List<String> getTitles(ConsumerFragment fragment) {
    return fragment.titles;
  }

  public static AddConsumerPopup getRightPopup(ConsumerFragment fragment) {
    return fragment.rightPopup;
  }

  public static CheckPopup getLeftPopup(ConsumerFragment fragment) {
    return fragment.leftPopup;
  }

  public static SortPopup getSwitchPopup(ConsumerFragment fragment) {
    return fragment.switchPopup;
  }

  public static ConsumerInCastFragment getInCastFragment(ConsumerFragment fragment) {
    return fragment.inCastFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here is matched by the unregister in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_consumer;
  }

  @Override
  protected void initContent(Bundle view) {
    // The indicator is built first because styleDividers and onCountEvent use the navigator
    // created there.
    setupIndicator();
    setupViewPager();
  }

  @Override
  protected void setupActivity() {
    super.setupActivity();
    // getActivity() can be null when the fragment is detached; any non-null host must be a
    // MainActivity, or the cast throws ClassCastException.
    mainActivity = (MainActivity) getActivity();
    if (mainActivity != null) {
      mainActivity.setRightTitleWithDrawables(null, R.drawable.ic_add, 0, 0, 0);
      ((BaseFragmentActivity) getActivity()).setActionCallBack(this);
    }
  }

  private void setupViewPager() {
    // The child fragment manager makes both pages children of this fragment.
    FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager());
    totalFragment = new ConsumerTotalFragment();
    inCastFragment = new ConsumerInCastFragment();
    adapter.addFragment(totalFragment);
    adapter.addFragment(inCastFragment);
    mViewPager.setAdapter(adapter);
    // With two pages a limit of 1 keeps both pages alive, so switching tabs does not recreate
    // either list.
    mViewPager.setOffscreenPageLimit(1);
    mViewPager.setOnPageChangeListener(new ConsumerPageChangeListener(this));
  }

  private void setupIndicator() {
    navigator = new CommonNavigator(getContext());
    navigator.setAdjustMode(true);
    navigator.setAdapter(new ConsumerTabNavigatorAdapter(this));

    mMagicIndicator.setNavigator(navigator);
    styleDividers();
    ViewPagerHelper.bind(mMagicIndicator, mViewPager);
  }

  private void styleDividers() {
    LinearLayout titleContainer = navigator.getTitleContainer();
    // Dividers appear only between tabs, with 15 dp of padding at each end of each divider.
    titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    titleContainer.setDividerPadding(DensityUtils.dpToPx(getContext(), 15.0));
    titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
  }

  // region Events override

  @Override protected void onCountEvent(ValueHolder valueHolder) {
    super.onCountEvent(valueHolder);
    // Code 6 rewrites the first tab title and code 7 the second; any other code leaves the titles
    // as they are but still redraws the navigator.
    switch (valueHolder.getCode()) {
      // total consumer count
      case 6: {
        int totalCount = (int) valueHolder.getValue();
        // The count fills the placeholder in the consumer_total string, so a count of 12 gives
        // that string formatted with 12.
        titles.set(0, getResources().getString(R.string.consumer_total, totalCount));
        break;
      }
      // in-cast consumer count
      case 7: {
        int incastCount = (int) valueHolder.getValue();
        titles.set(1, getResources().getString(R.string.consumer_incast, incastCount));
        break;
      }
      default: {
        break;
      }
    }
    // The divider styling is applied again after notifyDataSetChanged(), the same pairing used in
    // setupIndicator().
    navigator.notifyDataSetChanged();
    styleDividers();
  }

  @Override protected boolean useEventBus() {
    return true;
  }
  // endregion

  // region ActionCallBack override
  @Override
  public void getRightActionCallBack(View view) {
    // A new popup is built on each tap and replaces the previous reference in rightPopup.
    rightPopup = new AddConsumerPopup(getActivity(),
        new ConsumerAddMenuClickListener(this));
    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
    // Sets the whole activity window to 70% opacity while the popup is open.
    lp.alpha = 0.7f;
    getActivity().getWindow().setAttributes(lp);
    rightPopup.setOnDismissListener(new ConsumerAddMenuDismissListener(this));
    rightPopup.showAsDropDown(view);
  }

  @Override
  public void getLeftActionCallBack(View view) {
    // Tab 0 opens the check popup under the tapped view with the window dimmed; tab 1 opens the
    // sort popup under the indicator without dimming.
    if (currentTab == 0) {
      leftPopup = new CheckPopup(getActivity(), new ConsumerCheckMenuClickListener(this));
      WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
      lp.alpha = 0.7f;
      getActivity().getWindow().setAttributes(lp);
      leftPopup.setOnDismissListener(new ConsumerCheckMenuDismissListener(this));
      leftPopup.showAsDropDown(view);
    } else if (currentTab == 1) {
      switchPopup = new SortPopup(getActivity(), new ConsumerFilterResultListener(this));
      // Below Android N the popup drops down from the indicator; from N on it is placed by screen
      // position instead, at the left edge with its top at the indicator's bottom.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        switchPopup.showAsDropDown(mMagicIndicator);
      } else {
        int[] location = new int[2];
        mMagicIndicator.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // For an indicator whose top is at screen y 200 and height 48, the popup's top is placed
        // at y 248.
        switchPopup.showAtLocation(mMagicIndicator, Gravity.NO_GRAVITY,
            0,
            y + mMagicIndicator.getHeight());
      }
    }
  }

  @Override
  public void getMiddleActionCallBack(View view) {
    Intent intent = new Intent(getActivity(), SearchConsumerActivity.class);
    // The search screen receives searchType, which names the list it should search.
    intent.putExtra("extra_type", searchType);
    startActivity(intent);
  }
  // endregion

}
