/*
 * Handles a click on one product tab title by switching ProductFragment's mViewPager to the index
 * captured when the title view was built.
 */
package unnamed;

import android.view.View;

class ProductTabClickListener implements View.OnClickListener {
    final ProductTabAdapter adapter;
    final int position;

    ProductTabClickListener(ProductTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.mViewPager.setCurrentItem(position);
    }
}
