/*
 * API observer for saving the introduction. Any successful response shows a fixed success toast
 * and leaves the screen through onBackPressed; the response body is not read.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.myuserinfo.IntroduceActivity;

public class IntroduceSaveSubscriber extends ApiObserver {

    final IntroduceActivity activity;

    public IntroduceSaveSubscriber(IntroduceActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object s) {
        handleResult((BaseResponse) s);
    }

    public void handleResult(BaseResponse result) {
        ToastUtils.showShort(activity.getApplicationContext(), "修改成功");
        activity.onBackPressed();
    }
}
