/*
 * Handles the server's reply to an appointment submission. On success it shows a short toast,
 * opens the bespeak screen and then closes the appointment screen with a back press. Error
 * handling is inherited from ApiObserver unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.fennevik.ui.main.product.AppointmentActivity;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;

public class AppointmentSubscriber extends ApiObserver<BaseResponse> {

    final AppointmentActivity activity;

    public AppointmentSubscriber(AppointmentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse baseRequest) {
        onAppointmentSaved(baseRequest);
    }

    /**
     * 预约提交
     */
    public void onAppointmentSaved(BaseResponse baseRequest) {
        // The response body is not read; reaching onNext alone counts as success.
        ToastUtils.showShort(this.activity,"预约产品成功");
        Intent intent = new Intent(activity,BeSpeakActivity.class);
        activity.startActivity(intent);
        this.activity.onBackPressed();
    }
}
