/*
 * Shows reservations in three tabs, one BeSpeakFragment per status, joined to a MagicIndicator
 * title bar, and opens on the tab chosen by the intent's status extra. On start it also sends a
 * request to readNewReservations, whose reply goes to BeSpeakSubscriber. The view pager must be
 * set up before selectTab runs, since setCurrentItem needs the adapter in place.
 */
package cn.fennevik.ui.main.workroom.bespeak;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.base.BaseFragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ApiClient;
import unnamed.BeSpeakSubscriber;
import unnamed.BeSpeakTabAdapter;
import unnamed.FragmentListPagerAdapter;
import unnamed.NoParamRequest;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BeSpeakActivity extends BaseFragmentActivity {
    /**
     * Intent extra for the starting status, compared against the BeSpeakFragment type constants.
     */
    public static final String EXTRA_STATUS = "extra_status";
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    private List<String> tabTitles;
    private int status;

    /**
     * The titles come from a string array through the application instance, so they load at
     * construction, before onCreate; BeSpeakTabAdapter reads them through getTabTitles.
     */
    public BeSpeakActivity() {
        tabTitles = Arrays.asList(FenneVikApplication.getInstance().getResources().getStringArray(R.array
                .bespeak));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bespeak;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_bespeak));
        hideShadow();
        // Falls back to TYPE_DEFAULT when the extra is missing.
        status = getIntent().getIntExtra(EXTRA_STATUS, BeSpeakFragment.TYPE_DEFAULT);
        setupViewPager();
        setupIndicator();
        selectTab();
        readNewReservations();
    }

    private void readNewReservations() {
        String contact = new NoParamRequest().buildBody();
        ApiClient.getInstance().getApiService().readNewReservations(contact)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeSpeakSubscriber(this, this));
    }

    private void selectTab() {
        // Status 0 and 1 open the first tab, 3 the second and -1 the third; any other value leaves
        // the pager on its initial page.
        switch (status) {
            case BeSpeakFragment.TYPE_DEFAULT:
            case 1:
                mViewPager.setCurrentItem(0);
                break;
            case BeSpeakFragment.TYPE_DONE:
                mViewPager.setCurrentItem(1);
                break;
            case BeSpeakFragment.TYPE_CANCELLED:
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    private void setupViewPager() {
        // The limit equals the title count, so every tab page stays loaded while swiping.
        mViewPager.setOffscreenPageLimit(tabTitles.size());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        // The page order here must match the tab indices used by selectTab.
        adapter.addFragment(BeSpeakFragment.newInstance(BeSpeakFragment.TYPE_DEFAULT));
        adapter.addFragment(BeSpeakFragment.newInstance(BeSpeakFragment.TYPE_DONE));
        adapter.addFragment(BeSpeakFragment.newInstance(BeSpeakFragment.TYPE_CANCELLED));
        mViewPager.setAdapter(adapter);
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        // Adjust mode lays the titles out to share the bar width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new BeSpeakTabAdapter(this));
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles and are inset by 15dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getApplicationContext(), 15.0));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Keeps the indicator and the pager in sync in both directions.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Static accessor for BeSpeakTabAdapter, which cannot reach the private titles.
     */
    public static List<String> getTabTitles(BeSpeakActivity activity) {
        return activity.tabTitles;
    }
}
