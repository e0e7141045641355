/*
 * Handles taps on the left category column of SortPopup.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LeftSortClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {

    final SortPopup owner;

    LeftSortClickListener(SortPopup owner){
        this.owner = owner;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The check mark moves first, so the left list reflects the tap whichever case follows.
        owner.selectSortItem(position);
        switch (position) {
            // Position 0 reports at once with null direction, null count flag and general true.
            // Positions 1 and 2 only fill the right column with the count or amount options and
            // wait for a second tap there.
            case 0:
                owner.rightAdapter.setNewData(null);
                if (owner.callback != null) {
                    owner.callback.onSortSelected(null, null, true);
                }
                break;
            case 1:
                owner.rightAdapter.setNewData(owner.countItems);
                break;
            case 2:
                owner.rightAdapter.setNewData(owner.amountItems);
                break;
        }
        // RightSortClickListener reads this to know which category a right-hand option belongs to.
        owner.selectedIndex = position;
    }
}
