/*
 * After the reservation change is saved, reloads that reservation's detail using the id the
 * activity holds. The screen is then rebuilt from the server's copy, and the response body is not
 * read.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity;

public class ChangeBespeakSaveSubscriber extends ApiObserver {
    private final ChangeBespeakActivity activity;

    public ChangeBespeakSaveSubscriber(ChangeBespeakActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        onSaveSuccess((BaseResponse) value);
    }

    public void onSaveSuccess(BaseResponse value) {
        ChangeBespeakActivity.loadBespeakDetail(activity, ChangeBespeakActivity.getBespeakId(activity));
    }
}
