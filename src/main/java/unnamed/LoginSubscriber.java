/*
 * Handles the password-login result through BaseListSubscriber's success and failure callbacks.
 * Success saves the profile, posts a ValueHolder(3) on the event bus and opens the main screen;
 * failure first looks for a captcha in a CommonException's result data, shows it if present, then
 * defers to the base failure handling.
 */
package unnamed;

import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.rxretrofit.api.ResultModel;
import cn.fennevik.rxretrofit.exception.CommonException;
import cn.fennevik.ui.loginandregist.LoginActivity;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 1密码登录：点击登录按钮
 */
public class LoginSubscriber extends BaseListSubscriber<UserProfile> {
    final LoginActivity activity;

    public LoginSubscriber(final LoginActivity activity, final BaseListSubscriber.ListCallback listCallback) {
        super(listCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final UserProfile data) {
        LoginActivity.saveProfile(activity, data);
        EventBusUtil.post(new ValueHolder(3));
        ActivityNavigator.startMainActivity(activity);
    }

    @Override
    public void onFailure(final Throwable throwable) {
        if (throwable instanceof CommonException) {
            CommonException commonException = (CommonException) throwable;
            ResultModel resultModel = commonException.getResultModel();
            // The data is cast to LinkedTreeMap, the map type Gson builds for untyped JSON
            // objects; a non-null captcha entry is shown in its string form.
            if (resultModel.getData() != null) {
                Object captchaStr = ((LinkedTreeMap) resultModel.getData()).get("captcha");
                if (captchaStr != null) {
                    LoginActivity.showCaptchaFor(activity, captchaStr.toString());
                }
            }
        }
        super.onFailure(throwable);
    }
}
