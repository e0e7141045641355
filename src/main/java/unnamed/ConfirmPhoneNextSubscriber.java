/*
 * API observer for the current-phone check. A successful response opens ConfirmNewPhoneActivity
 * for a result instead of closing the current screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmNewPhoneActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmPhoneActivity;

public class ConfirmPhoneNextSubscriber extends ApiObserver {

    final ConfirmPhoneActivity activity;

    public ConfirmPhoneNextSubscriber(ConfirmPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object s) {
        goToConfirmNewPhone((BaseResponse) s);
    }

    public void goToConfirmNewPhone(BaseResponse result) {
        Intent intent = new Intent(activity.getApplicationContext(), ConfirmNewPhoneActivity.class);
        // ConfirmPhoneActivity receives request code 1 back together with the RESULT_OK that
        // ConfirmNewPhoneSubscriber sets before the new screen closes.
        activity.startActivityForResult(intent, 1);
    }

}
