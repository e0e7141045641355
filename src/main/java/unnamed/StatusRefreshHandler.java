/*
 * Pull-to-refresh handler for a BaseStatusFragment: it allows the pull only while the fragment's
 * recycler view can be pulled down, and on refresh it resets paging and restarts loading.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseStatusFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class StatusRefreshHandler implements PtrHandler {
    final BaseStatusFragment fragment;

    public StatusRefreshHandler(BaseStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The content view passed in is ignored; the fragment's base_recycler_view is tested
        // instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.base_recycler_view, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The paging fields are set before setupLoadMore runs, so it sees page 1 and the
        // refreshing flag.
        fragment.pageIndex = 1;
        fragment.isRefreshing = true;
        fragment.setupLoadMore();
    }
}
