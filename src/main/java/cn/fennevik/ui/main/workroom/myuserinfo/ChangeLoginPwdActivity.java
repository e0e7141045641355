/*
 * Lets the signed-in user change the login password. onEditFinish, registered on all three fields,
 * enables the confirm button when every field holds non-blank text and disables it otherwise. On
 * click, changePwd checks the new password and its confirmation, hashes the old and new passwords
 * with MD5, and sends them with the mobile number read from the session in initData. The response
 * goes to a ChangeLoginPwdSubscriber on the main thread.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.widget.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ApiClient;
import unnamed.ChangeLoginPwdSubscriber;
import unnamed.Md5Utils;
import unnamed.PasswordChangeRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * 修改登录密码
 */
public class ChangeLoginPwdActivity extends BaseFragmentActivity implements ClearEditText.OnEditFinishListener{


    @BindView(R.id.et_old_pwd) ClearEditText mEtOldpwd;
    @BindView(R.id.et_new_pwd) ClearEditText mEtNewpwd;
    @BindView(R.id.et_confirm_pwd) ClearEditText mEtConfirmpwd;

    @BindView(R.id.btn_confirm)  Button mBtnConfirm;
    /**
     * Taken from the session profile. It stays null when no profile is present and is then sent as
     * null.
     */
    private String mMobile;

    @Override
    public void onEditFinish(Editable s) {
        String oldPwd=mEtOldpwd.getText().toString().trim();
        String newPwd=mEtNewpwd.getText().toString().trim();
        String confirmPwd=mEtConfirmpwd.getText().toString().trim();
        // Uses trimmed text, so a field holding only spaces counts as empty.
        boolean canClick=!oldPwd.isEmpty()&&!newPwd.isEmpty()&&!confirmPwd.isEmpty();
        mBtnConfirm.setEnabled(canClick);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_changeloginpwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitleText(getString(R.string.workroom_item_myuserinfo_changeloginpwd));

        UserProfile user= UserSession.getInstance().getUserProfile();
        if (user!=null){
            mMobile=user.getMobile();
        }
        mEtOldpwd.setOnEditFinishListener(this);
        mEtNewpwd.setOnEditFinishListener(this);
        mEtConfirmpwd.setOnEditFinishListener(this);

    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String newPwd=mEtNewpwd.getText().toString().trim();
        String oldPwd=mEtOldpwd.getText().toString().trim();
        String confirmPwd=mEtConfirmpwd.getText().toString().trim();

        changePwd(mMobile, newPwd, oldPwd, confirmPwd);


    }

    private void changePwd(String mMobile, String newPwd, String oldPwd, String confirmPwd) {

        // Checks run in order: first the new password's format, then its match with the
        // confirmation. Each failure shows one toast and returns before any request is sent.
        if (!StringUtils.isValidPassword(newPwd)) {
            ToastUtils.showShort(getApplicationContext(), getString(R.string.regist_pwd_tip));
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShort(getApplicationContext(), getString(R.string.regist_repwd_tip));
            return;
        }

        // Only MD5 digests leave the device. The trimmed text is what gets hashed, so leading or
        // trailing spaces the user typed are dropped.
        String md5_newPwd= Md5Utils.md5(newPwd);
        String md5_oldPwd= Md5Utils.md5(oldPwd);

        // Arguments go in the order mobile, new digest, old digest. changePwd's own parameters
        // list new before old, so keep this order when editing.
        PasswordChangeRequest request=new PasswordChangeRequest(mMobile,md5_newPwd,md5_oldPwd);
        String json= request.buildBody();
        ApiClient.getInstance().getApiService().changePassword(json)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeLoginPwdSubscriber(ChangeLoginPwdActivity.this, ChangeLoginPwdActivity.this));
    }
}
