/*
 * Lets the user move the account to a new phone number in two steps: request an SMS code for the
 * entered number, then submit the number with the code. A get-code tap checks the number, calls
 * sendCheckCode, which sets mSending and posts the request, and starts a SendCodeTimer on the
 * get-code text. While mSending is true, further get-code taps do nothing until setSending(false)
 * is called; that accessor is kept for ConfirmNewPhoneCodeSubscriber. afterTextChanged enables the
 * next button only when both fields are non-blank, and that button posts the number and code
 * through updateMobile. onDestroy cancels the timer.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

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

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ApiClient;
import unnamed.ConfirmNewPhoneCodeSubscriber;
import unnamed.ConfirmNewPhoneSubscriber;
import unnamed.AppUtil;
import unnamed.SendCheckCodeRequest;
import unnamed.SendCodeTimer;
import unnamed.SmsLoginRequest;
import unnamed.ToastUtils;

/**
 * 确认新手机
 */
public class ConfirmNewPhoneActivity extends  BaseFragmentActivity implements TextWatcher {


    @BindView(R.id.et_phone) EditText mEtPhone;
    @BindView(R.id.et_code) EditText mEtCode;

    @BindView(R.id.tv_get_code) TextView mTvGetCode;
    @BindView(R.id.btn_next)  Button mBtnNext;

    private SendCodeTimer mCountDownTimer;
    /**
     * True from sendCheckCode until it is reset through setSending; while it is true, get-code
     * taps return at once.
     */
    private boolean mSending =false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_confirm_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        setTitleText(getString(R.string.workroom_item_myuserinfo_confirmnewphone));
        mBtnNext.setText(R.string.workroom_item_myuserinfo_btnnext);
        // Both fields use the same watcher, so a change in either one updates the next button.
        mEtPhone.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_get_code,R.id.btn_next })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                if (mSending) {
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                // Checks run in order: empty first, then format through AppUtil.isPhoneNumber.
                // Each failure shows a toast, and neither the request nor the timer starts.
                if (phone.isEmpty()) {
                    ToastUtils.showShort(getApplicationContext(), getString(R.string.login_phone_empty_tip));
                    return;
                }
                if (!AppUtil.isPhoneNumber(phone)) {
                    ToastUtils.showShort(getApplicationContext(), getString(R.string.regist_phone_err_tip));
                    return;
                }
                // The request goes out before the timer starts. The timer is built with 60000 ms
                // and a 1000 ms step, that is a 60-second countdown in one-second steps, on
                // mTvGetCode. Each tap that passes the checks replaces the field, and onDestroy
                // cancels only the latest timer.
                sendCheckCode(phone);
                mCountDownTimer = new SendCodeTimer(60000L, 1000L, mTvGetCode);
                mCountDownTimer.start();
                break;
            case R.id.btn_next:
                updateMobile();
                break;
            default:
                break;
        }
    }

    private void updateMobile() {

        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();

        SmsLoginRequest request=new SmsLoginRequest(phone,code);
        String json= request.buildBody();
        ApiClient.getInstance().getApiService().updateMobile(json)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmNewPhoneSubscriber(ConfirmNewPhoneActivity.this,ConfirmNewPhoneActivity.this));
    }



    @Override
    protected void onDestroy() {
        // The timer exists only after a get-code tap, so it can be null here. Cancelling it stops
        // ticks from reaching mTvGetCode once the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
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
        String phone=mEtPhone.getText().toString().trim();
        String code=mEtCode.getText().toString().trim();
        // Uses trimmed values, so whitespace alone keeps the next button disabled.
        boolean canUse=!phone.isEmpty()&&!code.isEmpty();
        mBtnNext.setEnabled(canUse);
    }

    public void sendCheckCode(String phone) {
        // Set before the request is posted, so a quick second tap already returns early.
        mSending =true;
        SendCheckCodeRequest request=new SendCheckCodeRequest(phone,3);
        String json= request.buildBody();
        ApiClient.getInstance().getApiService().sendCheckCode(json)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmNewPhoneCodeSubscriber(ConfirmNewPhoneActivity.this,ConfirmNewPhoneActivity.this));
    }

    /**
     * Static accessors for ConfirmNewPhoneCodeSubscriber, which cannot reach the private state of
     * this activity.
     */
    public static void setSending(ConfirmNewPhoneActivity activity, boolean sending) {
        activity.mSending = sending;
    }

    /**
     * Returns null until the first get-code tap has passed its checks.
     */
    public static SendCodeTimer getCountDownTimer(ConfirmNewPhoneActivity activity) {
        return activity.mCountDownTimer;
    }
}
