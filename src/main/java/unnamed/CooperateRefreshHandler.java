/*
 * Connects the fragment's pull-to-refresh frame to its data reload. A pull is allowed only when
 * the recycler view can't scroll further up, and starting a refresh calls the fragment's static
 * refresh.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.cooperate.MyCooperateAdvisorFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class CooperateRefreshHandler implements PtrHandler {
    private final MyCooperateAdvisorFragment fragment;

    public CooperateRefreshHandler(MyCooperateAdvisorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The check uses the fragment's recycler view instead of the content view the frame passes
        // in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.mRecycleView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        MyCooperateAdvisorFragment.refresh(fragment);
    }
}
