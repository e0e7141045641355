/*
 * Builds the tab strip for the reservation screen's pager indicator. The count and the titles both
 * come from the activity's tab title list. Each title view switches the activity's ViewPager to
 * its own index when tapped, and a single line indicator marks the selected tab.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BeSpeakTabAdapter extends CommonNavigatorAdapter {

    private final BeSpeakActivity activity;

    public BeSpeakTabAdapter(BeSpeakActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs, so no title view is asked for; getTitleView
        // itself has no null check.
        return BeSpeakActivity.getTabTitles(activity) == null ? 0 : BeSpeakActivity.getTabTitles(activity).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(BeSpeakActivity.getTabTitles(activity).get(index));
        // Unselected titles use colour c27 and the selected one c3, and the view blends between
        // them as the pager scrolls.
        colorTransitionPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.c27));
        colorTransitionPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c3));
        // index is captured per view, so tapping the third title selects pager page 2.
        colorTransitionPagerTitleView.setOnClickListener(v -> activity.mViewPager.setCurrentItem(index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 30dp width set below, not the title's width.
        // dip2px turns each dp value into pixels for this device.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 30.0));
        // The front edge accelerates and the back edge decelerates with factor 2, so the line
        // stretches and then shrinks while moving between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(activity.getResources().getColor(R.color.colorPrimary));
        return indicator;
    }
}
