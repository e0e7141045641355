/*
 * Pager adapter backed by a list of fragments kept in the order they were added; position n
 * returns the n-th fragment and the count is the list size.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 根据List<Fragment>创建对应的FragmentPagerAdapter
 */

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Only appends; nothing here notifies the pager, so add fragments before attaching the adapter
     * or call notifyDataSetChanged afterwards.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
