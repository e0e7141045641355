/*
 * Lets the user set a new password using the token passed in the "extra_forgetpwd" intent extra.
 * Edits keep the confirm button enabled only while both fields are non-blank. On confirm, the
 * password must pass StringUtils.isValidPassword and equal the repeated entry. Then its MD5 digest
 * and the token go to resetPassword, whose result reaches a SetPwdSuccessSubscriber on the main
 * thread.
 */
package cn.fennevik.ui.loginandregist;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.widget.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ApiClient;
import unnamed.Md5Utils;
import unnamed.ResetPasswordRequest;
import unnamed.SetPwdSuccessSubscriber;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class SetPwdActivity extends BaseFragmentActivity implements ClearEditText.OnEditFinishListener {
    @BindView(R.id.et_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.et_re_pwd)
    ClearEditText mEtRepwd;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Null when the intent carries no "extra_forgetpwd" extra. In that case confirm still
     * validates the input but sends no request.
     */
    private String forgetPwdToken;

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String pwd = mEtPwd.getText().toString().trim();
        String rePwd = mEtRepwd.getText().toString().trim();
        // Validity is checked before the match, so an invalid password shows the password tip even
        // when the two fields differ. Both values are trimmed first, so "abc123 " and "abc123"
        // count as equal.
        if (!StringUtils.isValidPassword(pwd)) {
            ToastUtils.showShort(getApplicationContext(), getString(R.string.regist_pwd_tip));
            return;
        }
        if (!pwd.equals(rePwd)) {
            ToastUtils.showShort(getApplicationContext(), getString(R.string.regist_repwd_tip));
            return;
        }
        if (forgetPwdToken != null) {
            // Only the MD5 digest of the trimmed password is sent, never the plain text.
            String md5 = Md5Utils.md5(pwd);
            String body = new ResetPasswordRequest(forgetPwdToken, md5).buildBody();
            ApiClient.getInstance().getApiService().resetPassword(body)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SetPwdSuccessSubscriber(this, this));
        }
    }


    @Override
    public void onEditFinish(Editable s) {
        // Re-reads both fields on any edit; whitespace-only text counts as empty and disables the
        // button.
        if (!mEtPwd.getText().toString().trim().isEmpty() && !mEtRepwd.getText().toString().trim().isEmpty()) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setpwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideViews(shadow);
        mEtPwd.setOnEditFinishListener(this);
        mEtRepwd.setOnEditFinishListener(this);
        // Read after the listeners are set; confirm reads it at click time.
        forgetPwdToken = getIntent().getStringExtra("extra_forgetpwd");
    }
}
