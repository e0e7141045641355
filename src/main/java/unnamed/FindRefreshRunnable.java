/*
 * Loads the next page of the Find screen. The page counter is advanced first, so the following
 * load asks for the new page of whichever tab is active, content or resource.
 */
package unnamed;

import cn.fennevik.ui.main.FindFragment;

public class FindRefreshRunnable implements Runnable {
	final FindFragment fragment;

	public FindRefreshRunnable(FindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		FindFragment.nextPage(fragment);
		if (FindFragment.isContentTab(fragment))
			FindFragment.invokeLoadContentPage(fragment);
		else
			FindFragment.invokeLoadResourcePage(fragment);
	}
}
