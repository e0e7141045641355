/*
 * Rejects one reservation when tapped. The fragment's paging is reset first, then the id is sent
 * as a LongValueRequest JSON body to the reject endpoint. BeSpeakRefuseSubscriber handles the
 * reply on the main thread.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.bespeak.BeSpeakFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BeSpeakRefuseClickListener implements View.OnClickListener {
        final BeSpeakFragment fragment;
        private final int bespeakId;
        final ActionDialog dialog;

        public BeSpeakRefuseClickListener(BeSpeakFragment fragment, int bespeakId, ActionDialog dialog) {
            this.fragment = fragment;
            this.bespeakId = bespeakId;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            fragment.resetPaging();
            LongValueRequest request = new LongValueRequest(bespeakId);
            String json = request.buildBody();
            // Unlike the accept and delete listeners, this one gives the subscriber the fragment's
            // activity as its context.
            ApiClient.getInstance().getApiService().rejectReservation(json)
                    .compose(fragment.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BeSpeakRefuseSubscriber(this, fragment.getActivity()));
        }
    }
