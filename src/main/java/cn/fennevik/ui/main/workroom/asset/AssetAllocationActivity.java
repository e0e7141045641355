/*
 * Holds the asset allocation screen: a tab indicator over a ViewPager with two
 * AssetAllocationFragment pages, one for TYPE_ALL and one for TYPE_PLAN filtered by the signed-in
 * user's id. Tab titles come from the asset string array and are read by the tab adapter through
 * getTitles. The add button in the nav bar is hidden at start and shown only while the last tab is
 * selected; its action is set in AssetAllocationRightActionCallback.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.base.BaseFragmentActivity;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.AssetAllocationRightActionCallback;
import unnamed.AssetAllocationTabAdapter;
import unnamed.FragmentListPagerAdapter;
import unnamed.UserSession;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AssetAllocationActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    private CommonNavigator commonNavigator;

    /**
     * Read from application resources when the activity object is created, before onCreate runs.
     */
    private List<String> titles = Arrays.asList(FenneVikApplication.getInstance().getResources().getStringArray(R.array.asset));

    // 供回调类访问私有成员
    public static List getTitles(AssetAllocationActivity activity) {
        return activity.titles;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_asset_allocation;
    }

    @Override
    protected void initData(Bundle bundle) {
        setTitle(R.string.workroom_item_assets);
        // The indicator is set up before the pager has an adapter; ViewPagerHelper.bind only links
        // the two for later page changes.
        setupActionButton();
        setupIndicator();
        setupViewPager();
    }

    private void setupViewPager() {
        // Keeps every page in memory, one per title, so switching tabs does not reload a
        // fragment's list.
        mViewPager.setOffscreenPageLimit(titles.size());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        // The user profile must already be loaded here; its id becomes the fragment's KEY_ID for
        // the plan tab.
        int sale = UserSession.getInstance().getUserProfile().getId();
        adapter.addFragment(AssetAllocationFragment.newInstance(AssetAllocationFragment.TYPE_ALL));
        adapter.addFragment(AssetAllocationFragment.newInstance(AssetAllocationFragment.TYPE_PLAN, sale));
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
    }

    private void setupIndicator() {
        //初始化CommonNavigator
        commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new AssetAllocationTabAdapter(this));
        mMagicIndicator.setNavigator(commonNavigator);
        setupDividers();
        //MagicIndicator绑定ViewPager组件
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void setupDividers() {
        // Draws the splitter between tabs only, not before the first or after the last, inset 15dp
        // at top and bottom.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getApplicationContext(), 15.0));
        titleContainer.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.simple_splitter));
    }

    private void setupActionButton() {
        // Sets the add icon on the right nav item, then hides it until the last tab is selected.
        setRightTitleWithDrawables(null, R.drawable.ic_add, 0, 0, 0);
        setNavBarRightVisibility(View.GONE);
        setActionCallBack(new AssetAllocationRightActionCallback(this));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three titles only position 2 shows the add button; positions 0 and 1 hide it.
        setNavBarRightVisibility(position == titles.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
