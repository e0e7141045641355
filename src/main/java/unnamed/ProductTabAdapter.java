/*
 * Builds ProductFragment's insurance tab strip for a MagicIndicator CommonNavigator: one
 * colour-fading 15dp title for each entry of the fragment's insure title list. Tapping a title
 * moves the fragment's mViewPager to that index through ProductTabClickListener. The list is read
 * on every call, so the count and texts follow the fragment's current list.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import cn.fennevik.R;
import cn.fennevik.ui.main.product.ProductFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ProductTabAdapter extends CommonNavigatorAdapter {
    final ProductFragment fragment;

    public ProductTabAdapter(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs, so no title views are requested.
        return ProductFragment.getInsureTitleList(fragment) == null ? 0 : ProductFragment.getInsureTitleList(fragment).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(ProductFragment.getInsureTitleList(fragment).get(index));
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Unselected titles use colour c3 and the selected title colorPrimary, blended while
        // paging.
        simplePagerTitleView.setNormalColor(fragment.getResources().getColor(R.color.c3));
        simplePagerTitleView.setSelectedColor(fragment.getResources().getColor(R.color.colorPrimary));
        simplePagerTitleView.setOnClickListener(new ProductTabClickListener(this, index));
        return simplePagerTitleView;
    }

    /**
     * Returning null leaves the strip without an underline or any other indicator.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
