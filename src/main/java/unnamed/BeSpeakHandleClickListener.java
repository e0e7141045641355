/*
 * Accepts one reservation when tapped. The id goes into a LongValueRequest JSON body and is sent
 * to the accept endpoint, bound to the fragment's lifecycle. BeSpeakHandleSubscriber gets the
 * reply on the main thread and uses the fragment and dialog fields held here.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.bespeak.BeSpeakFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BeSpeakHandleClickListener implements View.OnClickListener {
    final BeSpeakFragment fragment;
    private final int bespeakId;
    final ActionDialog dialog;

    public BeSpeakHandleClickListener(BeSpeakFragment fragment, int bespeakId, ActionDialog dialog) {
        this.fragment = fragment;
        this.bespeakId = bespeakId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LongValueRequest request = new LongValueRequest(bespeakId);
        String json = request.buildBody();
        ApiClient.getInstance().getApiService().acceptReservation(json)
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeSpeakHandleSubscriber(this, fragment.getContext()));
    }
}
