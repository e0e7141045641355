/*
 * Moves the consumer pager to the tab index fixed at construction when a tab title is tapped.
 */
package unnamed;

import android.view.View;

 class ConsumerTabClickListener implements View.OnClickListener {
    final ConsumerTabNavigatorAdapter adapter;
    /**
     * Position of the title this listener is attached to.
     */
    final int index;

     ConsumerTabClickListener(ConsumerTabNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.mViewPager.setCurrentItem(index);
    }
}
