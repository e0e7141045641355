/*
 * Deletes one reservation when its delete action is tapped. onClick wraps the id in a
 * LongValueRequest and sends the JSON body to the delete endpoint. BeSpeakDeleteSubscriber handles
 * the reply and reads this listener's fragment, dialog and position fields to update the screen.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.bespeak.BeSpeakFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BeSpeakDeleteClickListener implements View.OnClickListener {

    final BeSpeakFragment fragment;
    private final int bespeakId;
    final ActionDialog dialog;
    /**
     * Adapter index of the row that is removed once the server confirms the delete, captured when
     * the listener is built.
     */
    final int position;

    public BeSpeakDeleteClickListener(BeSpeakFragment fragment, int bespeakId, ActionDialog dialog, int position) {
        this.fragment = fragment;
        this.bespeakId = bespeakId;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LongValueRequest request = new LongValueRequest(bespeakId);
        String json = request.buildBody();
        // The request is bound to the fragment's lifecycle. Results arrive on the main thread so
        // the subscriber can touch views.
        ApiClient.getInstance().getApiService().deleteReservation(json)
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeSpeakDeleteSubscriber(this, fragment.getContext()));
    }
}
