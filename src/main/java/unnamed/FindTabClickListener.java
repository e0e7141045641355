/*
 * Switches the Find screen to the clicked tab. It updates the indicator helper, resets paging to
 * page 1, then rebuilds the content list for index 0 or the resource list for index 1.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.FindFragment;

class FindTabClickListener implements View.OnClickListener {
	final FindTabAdapter adapter;
	final int index;

	FindTabClickListener(FindTabAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		FindFragment.getIndicatorHelper(adapter.fragment).handlePageSelected(index, false);
		FindFragment.setPage(adapter.fragment, 1);
		// Any other index only updates the indicator and resets the page.
		switch (index) {
			case 0:
				FindFragment.invokeSetupContentList(adapter.fragment);
				break;
			case 1:
				FindFragment.invokeSetupResourceList(adapter.fragment);
				break;
		}
	}
}
