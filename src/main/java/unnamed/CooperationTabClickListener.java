/*
 * Handles a click on one cooperation tab title by switching the activity's mViewPager to the index
 * captured when the title view was built.
 */
package unnamed;

import android.view.View;

class CooperationTabClickListener implements View.OnClickListener {
    final CooperationTabAdapter adapter;
    final int position;

    CooperationTabClickListener(CooperationTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.mViewPager.setCurrentItem(position);
    }
}
