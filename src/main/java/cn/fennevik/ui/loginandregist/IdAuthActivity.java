/*
 * Submits a name and an ID number for an identity check. The confirm button is enabled by
 * onEditFinish only while both fields are non-empty. A tap checks the number's format locally
 * before sending both values to the API, and a subscriber that is given this activity handles the
 * reply on the main thread. Back is routed through ActivityNavigator to LoginActivity.
 */
package cn.fennevik.ui.loginandregist;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.widget.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.DocumentNameRequest;
import unnamed.IdAuthSuccessSubscriber;
import unnamed.AppUtil;
import unnamed.ToastUtils;

/**
 * Identity check: the user enters a name and an ID number and submits them. Both fields report
 * edits through onEditFinish.
 */
public class IdAuthActivity extends BaseFragmentActivity implements ClearEditText.OnEditFinishListener {

    @BindView(R.id.et_name)
    ClearEditText mEtName;
    @BindView(R.id.et_idnumber)
    ClearEditText mEtIdnumber;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_idauth;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.id_auth_title));
        mEtIdnumber.setOnEditFinishListener(this);
        mEtName.setOnEditFinishListener(this);
    }


    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String name = mEtName.getText().toString().trim();
        String number = mEtIdnumber.getText().toString().trim();
        // Only the ID number is format-checked here, and the name is required only to be non-empty
        // through the button state.
        if (AppUtil.isIdCard(number)) {
            submitIdAuth(name, number);
        } else {
            ToastUtils.showShort(getApplicationContext(), getString(R.string.id_auth_fail));
        }
    }

    private void submitIdAuth(String name, String number) {
        String rsa_body = new DocumentNameRequest(name, number).buildBody();
        ApiClient.getInstance().getApiService().authenticateId(rsa_body).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IdAuthSuccessSubscriber(this, this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling never runs on this
        // screen.
        ActivityNavigator.startActivityAndFinish(this, LoginActivity.class);
    }


    @Override
    public void onEditFinish(Editable s) {
        // The Editable argument is ignored, and both fields are read again, so the result does not
        // depend on which field fired.
        String number = mEtIdnumber.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        if (number.isEmpty() || name.isEmpty()) {
            mBtnConfirm.setEnabled(false);
        } else {
            mBtnConfirm.setEnabled(true);
        }
    }
}
