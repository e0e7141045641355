/*
 * Keeps the consumer screen in step with its pager. When page 0 or 1 is selected, it records the
 * tab and sets the search type to the simple class name of the matching list fragment. It also
 * swaps the left title icon: the list icon for page 0 and the sort icon for page 1.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.ConsumerFragment;
import cn.fennevik.ui.main.consumer.ConsumerInCastFragment;
import cn.fennevik.ui.main.consumer.ConsumerTotalFragment;

public class ConsumerPageChangeListener implements ViewPager.OnPageChangeListener {
    final ConsumerFragment fragment;

    public ConsumerPageChangeListener(ConsumerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 change nothing; for example, selecting page 1 sets the
        // search type to "ConsumerInCastFragment".
        if (position == 0) {
            ConsumerFragment.setCurrentTab(fragment, position);
            ConsumerFragment.setSearchType(fragment, ConsumerTotalFragment.class.getSimpleName());
            // The main activity is null-checked before the title is changed, so a missing activity
            // skips only the icon update.
            if (ConsumerFragment.getMainActivity(fragment) != null) {
                ConsumerFragment.getMainActivity(fragment).setLeftTitleWithDrawables(null, R.drawable.icon_list, 0, 0, 0);
            }
        } else if (position == 1) {
            ConsumerFragment.setCurrentTab(fragment, position);
            ConsumerFragment.setSearchType(fragment, ConsumerInCastFragment.class.getSimpleName());
            if (ConsumerFragment.getMainActivity(fragment) != null) {
                ConsumerFragment.getMainActivity(fragment).setLeftTitleWithDrawables(null, R.drawable.icon_sort, 0, 0, 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
