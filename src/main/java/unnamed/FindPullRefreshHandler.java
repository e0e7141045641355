/*
 * Decides when the discovery page may be pulled to refresh and what a refresh reloads: paging is
 * reset to 1, the banner is reloaded, and so is whichever list belongs to the active tab.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.FindFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class FindPullRefreshHandler extends PtrDefaultHandler {
    final FindFragment fragment;

    public FindPullRefreshHandler(final FindFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
        // Refresh is allowed only when the fragment's vertical offset is exactly 0 and the default
        // handler also reports that the content can be pulled down.
        return FindFragment.getVerticalOffset(fragment) == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }


    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        FindFragment.setPage(fragment, 1);
        fragment.loadBanner();
        if (FindFragment.isContentTab(fragment)) {
            FindFragment.invokeSetupContentList(fragment);
        } else {
            FindFragment.invokeSetupResourceList(fragment);
        }

    }
}
