/*
 * Handles taps on the right direction column of SortPopup and reports the choice through its
 * callback.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class RightSortClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {

    final SortPopup owner;

    RightSortClickListener(SortPopup owner){
        this.owner = owner;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position 0 sends sortType false and position 1 sends true. sortByCount is true when
        // selectedIndex is 1 and false when it is 2, and general is false in every case here. For
        // selectedIndex 1 at position 1 the call is (true, true, false). Any other selectedIndex
        // reports nothing.
        switch (position) {
            case 0:
                if (owner.callback != null) {
                    if (owner.selectedIndex == 1) {
                        owner.callback.onSortSelected(false, true, false);
                    } else if (owner.selectedIndex == 2) {
                        owner.callback.onSortSelected(false, false, false);
                    }
                }
                break;
            case 1:
                if (owner.callback != null) {
                    if (owner.selectedIndex == 1) {
                        owner.callback.onSortSelected(true, true, false);
                    } else if (owner.selectedIndex == 2) {
                        owner.callback.onSortSelected(true, false, false);
                    }
                }
                break;
        }
    }
}
