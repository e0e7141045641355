/*
 * Lets the user confirm a phone number by requesting an SMS code and then submitting it for
 * verification. When a UserProfile is cached, initData shows its number masked in a locked field
 * and keeps the raw number in mobile for both requests. A tap on the get-code view calls
 * sendCheckCode and starts a 60-second SendCodeTimer on that view. The Next button is enabled only
 * while both fields hold non-blank text, and it calls verifyAuthCode. Both network calls are bound
 * to the activity lifecycle and deliver results on the main thread to subscribers, which reach
 * back into the activity through the static accessors at the end.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ConfirmPhoneNextSubscriber;
import unnamed.ConfirmPhoneCodeSubscriber;
import unnamed.SendCodeTimer;
import unnamed.ToastUtils;
import unnamed.ApiClient;
import unnamed.SmsAuthCodeRequest;
import unnamed.SendCheckCodeRequest;
import unnamed.StringUtils;
import unnamed.UserSession;

/**
 * 手机号确认Activity
 */

public class ConfirmPhoneActivity extends BaseFragmentActivity implements TextWatcher {


    /**
     * When a profile is cached the field shows only the masked number from initData, so the code
     * and verify requests use mobile instead of this text.
     */
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * A new timer is created on each accepted get-code tap, and onDestroy cancels only the latest
     * one.
     */
    private SendCodeTimer countDownTimer;

    /**
     * Raw number from the cached profile. It is null when no profile exists, and then both
     * requests fall back to the trimmed text of the phone field.
     */
    private String mobile;
    /**
     * 标记当前是否处于发送验证码状态，这个状态不能多次触发发送操作
     */
    private boolean codeSending = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_confirm_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_myuserinfo_confrimphone));

        // Without a profile the phone field stays editable and mobile stays null.
        UserProfile userProfile = UserSession.getInstance().getUserProfile();
        if (userProfile != null) {
            mobile = userProfile.getMobile();
            mEtPhone.setText(StringUtils.maskPhone(mobile));
            mEtPhone.setEnabled(false);
        }
        // Attached after the masked text is set, so that setText does not run afterTextChanged.
        // From then on, an edit to either field re-checks the Next button.
        mEtPhone.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_next, R.id.tv_get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next://下一步
                verifyAuthCode();
                break;
            case R.id.tv_get_code://获取验证码
                // Ignores taps while a send is marked in progress. sendCheckCode sets the flag.
                if (codeSending) {
                    return;
                }

                // This reads the field, so with a profile the masked text always passes the check.
                // Only a user-typed blank number is rejected here.
                if (mEtPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort(getApplicationContext(), getString(R.string.login_phone_empty_tip));
                    return;
                }
                sendCheckCode(mobile != null ? mobile : mEtPhone.getText().toString().trim());
                // 60000 ms in total with 1000 ms ticks gives 60 one-second steps shown on
                // mTvGetCode. The timer starts as soon as the request is issued, without waiting
                // for the response.
                countDownTimer = new SendCodeTimer(60000, 1000, mTvGetCode);
                countDownTimer.start();
                break;
            default:
                break;
        }
    }

    private void verifyAuthCode() {
        String authCode = mEtCode.getText().toString().trim(); //获取验证码
        // The unmasked number is sent with the same 2 that sendCheckCode passes to
        // SendCheckCodeRequest.
        String body = new SmsAuthCodeRequest(mobile != null ? mobile : mEtPhone.getText().toString().trim(), 2, authCode).buildBody();
        // The response goes to ConfirmPhoneNextSubscriber on the main thread, and bindToLifecycle
        // ties the subscription to this activity.
        ApiClient.getInstance().getApiService().verifyAuthCode(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfirmPhoneNextSubscriber(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 1 with RESULT_OK closes this screen through onBackPressed. Any
        // other code or result is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                onBackPressed();
            }
        }
    }

    /**
     * 请求发送短信验证码
     */
    public void sendCheckCode(String phone) {
        // Set before the request goes out, so later taps return early. Only setCodeSending clears
        // it again.
        codeSending = true;
        String body = new SendCheckCodeRequest(phone, 2).buildBody();
        ApiClient.getInstance().getApiService().sendCheckCode(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfirmPhoneCodeSubscriber(this, this));
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops together with the activity. The
        // timer is null when no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A field that is blank after trimming disables Next. For example, a filled phone field
        // with a code of "  " keeps Next disabled.
        if (mEtPhone.getText().toString().trim().isEmpty() || mEtCode.getText().toString().trim().isEmpty()) {
            mBtnNext.setEnabled(false);
        } else {
            mBtnNext.setEnabled(true);
        }
    }

    /**
     * Static accessors for ConfirmPhoneCodeSubscriber, which cannot reach the private state of
     * this activity.
     */
    public static void setCodeSending(ConfirmPhoneActivity activity, boolean codeSending) {
        activity.codeSending = codeSending;
    }

    /**
     * Returns null if no code has been requested yet.
     */
    public static SendCodeTimer getCountDownTimer(ConfirmPhoneActivity activity) {
        return activity.countDownTimer;
    }
}
