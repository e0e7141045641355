/*
 * After the name and ID-number submission succeeds, shows a success toast, opens
 * IdAuthResultActivity with Result_loading set to true, and finishes this activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.fennevik.R;
import cn.fennevik.ui.loginandregist.IdAuthActivity;
import cn.fennevik.ui.loginandregist.IdAuthResultActivity;

/**
 * 0身份认证-姓名身份证 提交
 */
public class IdAuthSuccessSubscriber extends ApiObserver {
    final IdAuthActivity activity;

    public IdAuthSuccessSubscriber(final IdAuthActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(final Object val) {
        onIdAuthSuccess((BaseResponse) val);
    }

    //身份认证成功
    void onIdAuthSuccess(final BaseResponse baseResponse) {
        ToastUtils.showShort(activity.getApplicationContext(), activity.getString(R.string.id_auth_success));
        //身份认证提交成功之后直接跳转到认证结果页面
        final Intent intent = new Intent(activity.getApplicationContext(), IdAuthResultActivity.class);
        intent.putExtra("Result_loading", true);
        activity.startActivity(intent);
        // finish comes after startActivity, so the result page is launched before this page
        // closes, and Back does not return to the submit form.
        activity.finish();
    }

}
