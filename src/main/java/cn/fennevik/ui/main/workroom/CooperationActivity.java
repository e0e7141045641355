/*
 * Shows two tabbed pages, an invite page and the user's cooperating advisors, in a ViewPager whose
 * tab strip is a MagicIndicator navigator. initData builds the navigator first, then the pager,
 * binds the two together, and opens on the second tab when the intent asks for it. titleList is
 * the shared store of tab titles: CooperationTabAdapter is given this activity, and getTitleList
 * exposes the list. An event-bus count event rewrites the second title and refreshes the
 * navigator.
 */
package cn.fennevik.ui.main.workroom;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.workroom.cooperate.MyCooperateAdvisorFragment;
import cn.fennevik.ui.main.workroom.cooperate.ShareUserFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CooperationTabAdapter;
import unnamed.FragmentListPagerAdapter;
import unnamed.PageCounter;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Two tabs. The title order must match the order of the fragments added in setupViewPager.
 */
public class CooperationActivity extends BaseFragmentActivity {
    public static final String EXTRA_COOPERATION = "extra_cooperation";
    private final String[] titles = {"我要邀请咨询顾问", "我的合作咨询顾问"};
    /**
     * Arrays.asList gives a fixed-size list backed by titles, so set works and writes through to
     * the array, while add or remove would throw UnsupportedOperationException.
     */
    private List<String> titleList = Arrays.asList(titles);
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    private CommonNavigator commonNavigator;

    public static List<String> getTitleList(CooperationActivity activity) {
        return activity.titleList;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_cooperation));
        setupMagicIndicator();
        setupViewPager();
        // When EXTRA_COOPERATION is true, index 1 selects MyCooperateAdvisorFragment, the second
        // fragment added.
        if (getIntent().getBooleanExtra(EXTRA_COOPERATION, false)) {
            mViewPager.setCurrentItem(1);
        }
    }

    private void setupViewPager() {
        // A limit equal to the tab count (2) keeps both pages alive while the other one is shown.
        mViewPager.setOffscreenPageLimit(titleList.size());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ShareUserFragment());
        adapter.addFragment(new MyCooperateAdvisorFragment());
        mViewPager.setAdapter(adapter);
    }

    private void setupMagicIndicator() {
        commonNavigator = new CommonNavigator(getApplicationContext());
        // Adjust mode spreads the tabs across the available width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CooperationTabAdapter(this));
        mMagicIndicator.setNavigator(commonNavigator);
        setupDividers();
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void setupDividers() {
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 15 dp of padding for the divider, converted to pixels.
        titleContainer.setDividerPadding(UIUtil.dip2px(getApplicationContext(), 15.0));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvasorCountEvent(PageCounter pageCounter) {
        // Runs on the main thread, so the title list and the navigator can be updated directly.
        String title = getResources().getString(R.string.cooperation_myadvisor, pageCounter.getCount());
        // Index 1 must stay the advisor tab, matching the fragment order in setupViewPager.
        titleList.set(1, title);
        commonNavigator.notifyDataSetChanged();
        // Dividers are applied again after the navigator refresh so that the title container keeps
        // showing them.
        setupDividers();
    }

    @Override
    protected boolean needsEventBus() {
        // Returns true; onAdvasorCountEvent depends on event-bus delivery of PageCounter.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
