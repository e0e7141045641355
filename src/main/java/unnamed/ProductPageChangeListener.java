/*
 * Updates ProductFragment's toolbar visibility each time its ViewPager selects a page. Scroll
 * progress and scroll-state changes are ignored, and the selected position is not passed on.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.fennevik.ui.main.product.ProductFragment;

public class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductFragment fragment;

    public ProductPageChangeListener(ProductFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ProductFragment.updateToolbarVisibility(fragment);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
