/*
 * Receives the choice made in the sort popup, closes the fragment's switch popup, and passes the
 * choice on to the in-cast list fragment through setFilter with an empty first argument.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.ConsumerFragment;

public class ConsumerFilterResultListener implements SortPopup.SortCallback {
    final ConsumerFragment fragment;

    public ConsumerFilterResultListener(ConsumerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortSelected(Boolean selectSortByName, Boolean ascending, Boolean byFollowTime) {
        ConsumerFragment.getSwitchPopup(fragment).dismiss();
        // The in-cast child fragment may not exist yet, so it is checked for null and the sort
        // choice is dropped if it is missing.
        if(ConsumerFragment.getInCastFragment(fragment)!=null) {
            ConsumerFragment.getInCastFragment(fragment).setFilter("", selectSortByName, ascending, byFollowTime);
        }
    }
}
