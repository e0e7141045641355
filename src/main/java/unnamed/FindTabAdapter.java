/*
 * Supplies the Find screen's navigator titles, one for each entry in the fragment's tab title
 * list. Each title blends from black to the primary color when selected. Each also gets a
 * FindTabClickListener bound to its own index, which switches tab, resets paging and rebuilds the
 * list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import cn.fennevik.R;
import cn.fennevik.ui.main.FindFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FindTabAdapter extends CommonNavigatorAdapter {
	final FindFragment fragment;

	public FindTabAdapter(FindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null title list yields zero tabs instead of a NullPointerException.
		return FindFragment.getTabTitles(fragment) == null ? 0 : FindFragment.getTabTitles(fragment).size();
	}

	@Override
	public IPagerTitleView getTitleView(Context context, int index) {
		SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
		// Only indexes below getCount are expected, so this lookup depends on the same title list
		// being unchanged since getCount.
		simplePagerTitleView.setText(FindFragment.getTabTitles(fragment).get(index));
		simplePagerTitleView.setNormalColor(Color.BLACK);
		simplePagerTitleView.setSelectedColor(fragment.getResources().getColor(R.color.colorPrimary));
		simplePagerTitleView.setOnClickListener(new FindTabClickListener(this, index));
		return simplePagerTitleView;
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		// No indicator is supplied, so only the title colors show which tab is selected.
		return null;
	}
}
