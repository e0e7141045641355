/*
 * Supplies the tab strip of CooperationActivity to a MagicIndicator CommonNavigator: one
 * colour-fading title for each entry of the activity's title list, plus a colorPrimary underline
 * indicator. Tapping a title moves the activity's mViewPager to that index through
 * CooperationTabClickListener. The adapter reads the title list on every call instead of keeping a
 * copy, so the tab count and texts follow the activity's current list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.CooperationActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CooperationTabAdapter extends CommonNavigatorAdapter {
    final CooperationActivity activity;

    public CooperationTabAdapter(CooperationActivity activity) {
        this.activity = activity;
    }

    /**
     * A null title list yields zero tabs, so no title views are requested.
     */
    @Override
    public int getCount() {
        return CooperationActivity.getTitleList(activity) == null ? 0 : CooperationActivity.getTitleList(activity).size();
    }

    /**
     * Titles are black when unselected and colorPrimary when selected, and
     * ColorTransitionPagerTitleView blends between the two while paging.
     */
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(CooperationActivity.getTitleList(activity).get(index));
        simplePagerTitleView.setNormalColor(Color.BLACK);
        simplePagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.colorPrimary));
        simplePagerTitleView.setOnClickListener(new CooperationTabClickListener(this, index));
        return simplePagerTitleView;
    }

    /**
     * The underline uses the same colorPrimary as the selected title, with a line height of 5.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setColors(activity.getResources().getColor(R.color.colorPrimary));
        linePagerIndicator.setLineHeight(5);
        return linePagerIndicator;
    }
}
