/*
 * Connects the reservation activity's pull-to-refresh frame to its reload. A pull is allowed only
 * when the recycler view can't scroll further up, and starting a refresh calls the activity's
 * static refresh.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.cooperate.MyIfaReservationDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class IfaRefreshHandler implements PtrHandler {
    private final MyIfaReservationDetailActivity activity;

    public IfaRefreshHandler(MyIfaReservationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The check uses the activity's recycler view instead of the content view the frame passes
        // in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.mRecycleView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        MyIfaReservationDetailActivity.refresh(activity);
    }
}
