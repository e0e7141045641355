/*
 * Handles a successful final submit of the changed reservation. It sets the activity's result to
 * RESULT_OK and then leaves through onBackPressed, so a caller that started it for a result sees
 * success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity;

public class ChangeBespeakFinishSubscriber extends ApiObserver {
    private final ChangeBespeakActivity activity;

    public ChangeBespeakFinishSubscriber(ChangeBespeakActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        onSubmitSuccess((BaseResponse) value);
    }

    public void onSubmitSuccess(BaseResponse value) {
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}
