/*
 * Drives a password-recovery form. A captcha image is fetched on start and whenever the image is
 * tapped, and the user enters a phone number, the captcha text and an SMS code.
 * sendVerificationCode, submitForgetPwd and loadCaptcha each build a request body and pass it to
 * the API service, and a subscriber that is given this activity handles the reply on the main
 * thread. The static setters let outside code write verifyKey and sendingCode back into the
 * activity. One TextWatcher keeps the next button enabled only while all three fields hold text.
 */
package cn.fennevik.ui.loginandregist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.Base64Util;
import unnamed.ApiClient;
import unnamed.ForgetPwdCaptchaSubscriber;
import unnamed.ForgetPwdNextSubscriber;
import unnamed.ForgetPwdSendCodeSubscriber;
import unnamed.AppUtil;
import unnamed.NoParamRequest;
import unnamed.SendCheckCodeRequest;
import unnamed.SendCodeTimer;
import unnamed.SmsAuthCodeRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class ForgetPwdActivity extends BaseFragmentActivity implements TextWatcher {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.iv_captcha)
    ImageView mIvCaptcha;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    public static final String extraForgetPwd = "extra_forgetpwd";
    /**
     * Stops repeat taps on the get-code branch of onClick. It is set true in sendVerificationCode,
     * and inside this class it is cleared only through setSendingCode.
     */
    private boolean sendingCode = false;
    /**
     * Holds only the most recent timer, because each accepted get-code tap replaces it, so
     * onDestroy cancels the last one stored.
     */
    private SendCodeTimer countDownTimer;
    /**
     * Sent with each code request, and it stays null until setVerifyKey stores a value.
     */
    private String verifyKey = null;

    // Static accessors for the activity's state
    public static SendCodeTimer getCountDownTimer(ForgetPwdActivity activity) {
        return activity.countDownTimer;
    }

    /**
     * Returns the value it just stored, so a caller can assign and use it in one expression;
     * setSendingCode works the same way.
     */
    public static String setVerifyKey(ForgetPwdActivity activity, String verifyKey) {
        activity.verifyKey = verifyKey;
        return verifyKey;
    }

    public static boolean setSendingCode(ForgetPwdActivity activity, boolean sendingCode) {
        activity.sendingCode = sendingCode;
        return sendingCode;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideViews(new View[]{shadow});
        // The same watcher is registered on all three fields, so afterTextChanged rechecks the
        // next button whichever field changed.
        mEtPhone.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
        mEtCaptcha.addTextChangedListener(this);
        loadCaptcha();

    }

    /**
     * The request code is not checked, so only RESULT_OK matters, and it closes this screen
     * through onBackPressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @OnClick({R.id.btn_next, R.id.tv_getcode, R.id.iv_captcha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                submitForgetPwd();
                break;
            case R.id.tv_getcode:
                // While a code request is marked in flight the tap does nothing. Otherwise the
                // checks run in order (phone empty, phone format, captcha empty), and the first
                // one that fails shows its toast and stops.
                if (!sendingCode) {
                    String phone = mEtPhone.getText().toString().trim();
                    String captcha = mEtCaptcha.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort(getApplicationContext(), getString(R.string.login_phone_empty_tip));
                        break;
                    }
                    if (!AppUtil.isPhoneNumber(phone)) {
                        ToastUtils.showShort(getApplicationContext(), getString(R.string.regist_phone_err_tip));
                        break;
                    }
                    if (!StringUtils.isEmpty(captcha)) {
                        sendVerificationCode(phone, captcha);
                    } else {
                        ToastUtils.showShort(getApplicationContext(), getString(R.string.captcha_empty));
                        break;
                    }
                    // The timer is built with 60000L, 1000L and the get-code view, and it starts
                    // right after the request is subscribed, so it runs whatever the request's
                    // outcome.
                    countDownTimer = new SendCodeTimer(60000L, 1000L, mTvGetcode);
                    countDownTimer.start();
                }
                break;
            case R.id.iv_captcha:
                loadCaptcha();
                break;
        }
    }

    /**
     * 第一步
     */
    private void submitForgetPwd() {
        // No validation happens here, since afterTextChanged enables the button only when phone,
        // code and captcha are all non-empty, and the captcha text itself is not sent by this
        // step.
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        SmsAuthCodeRequest authCodeRequest = new SmsAuthCodeRequest(phone, 0, code);
        String rsa_body = authCodeRequest.buildBody();
        // observeOn moves the subscriber's callbacks to the main thread, where they are allowed to
        // touch views, and the phone number is handed on to the subscriber.
        ApiClient.getInstance().getApiService().verifyAuthCode(rsa_body)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgetPwdNextSubscriber(this, this, phone));
    }

    public void sendVerificationCode(String phoneNumber, String captcha) {
        // Set before the request goes out, so a second tap during the round trip is ignored.
        sendingCode = true;
        SendCheckCodeRequest codeRequest = new SendCheckCodeRequest(phoneNumber, 0, verifyKey, captcha);
        String rsa_body = codeRequest.buildBody();
        ApiClient.getInstance().getApiService().sendCheckCode(rsa_body)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgetPwdSendCodeSubscriber(this, ForgetPwdActivity.this));
    }

    public void loadCaptcha() {
        NoParamRequest request = new NoParamRequest();
        String body = request.buildBody();
        // Each call, at start or on an image tap, issues a fresh request with an empty-parameter
        // body.
        ApiClient.getInstance().getApiService().getCaptchaByUuid(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ForgetPwdCaptchaSubscriber(this, this));
    }

    public void showCaptcha(String encryptedData) {
        // A null payload leaves the current image in place.
        if (encryptedData != null) {
            Bitmap bitmap = Base64Util.decodeBitmap(encryptedData);
            mIvCaptcha.setImageBitmap(bitmap);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All three fields are read, not only the one that changed. Whitespace-only input trims to
        // empty, so a phone field of three spaces keeps the button disabled.
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String captcha = mEtCaptcha.getText().toString().trim();
        if (phone.isEmpty()  || code.isEmpty() || captcha.isEmpty()) {
            mBtnNext.setEnabled(false);
        } else {
            mBtnNext.setEnabled(true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
