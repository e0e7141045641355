/*
 * Builds the tab strip for the consumer screen from the fragment's title list. Each title becomes
 * a colour-changing view wired to a ConsumerTabClickListener, which moves the pager. A single line
 * indicator in the primary colour marks the selected tab. Because the count comes from the same
 * list, the number of tabs matches the number of titles.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.ConsumerFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ConsumerTabNavigatorAdapter extends CommonNavigatorAdapter {
    final ConsumerFragment fragment;

    public ConsumerTabNavigatorAdapter(ConsumerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs instead of throwing.
        return ConsumerFragment.getTitles(fragment) == null ? 0 : ConsumerFragment.getTitles(fragment).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        // The navigator asks only for indices below getCount, so the title list is non-null
        // whenever this runs.
        simplePagerTitleView.setText(ConsumerFragment.getTitles(fragment).get(index));
        // The size is in dip, so it scales with screen density but not with the user's font-size
        // setting.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // ColorTransitionPagerTitleView blends from c3 to colorPrimary as the pager scrolls toward
        // this tab.
        simplePagerTitleView.setNormalColor(fragment.getResources().getColor(R.color.c3));
        simplePagerTitleView.setSelectedColor(fragment.getResources().getColor(R.color.colorPrimary));
        simplePagerTitleView.setOnClickListener(new ConsumerTabClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The indicator uses the same colorPrimary as the selected title text.
        indicator.setColors(fragment.getResources().getColor(R.color.colorPrimary));
        indicator.setLineWidth(30);
        return indicator;
    }
}
