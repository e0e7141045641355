/*
 * Drives a phone-and-password login screen. Edits in the two ClearEditText fields switch the login
 * button on or off. A login click checks the input, hashes the password with Md5Utils, builds a
 * RegisterRequest body and hands a LoginApiRequest to registerSubscriber. A captcha image can be
 * requested with the phone number; once showCaptcha gets an image, the code row is shown and later
 * logins send the typed code. In debug builds, two settings rows open dialogs that switch the API
 * and H5 base URLs held by URLChooser and show the current choice.
 */
package cn.fennevik.ui.loginandregist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.widget.ClearEditText;
import cn.fennevik.widget.SettingsItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.Base64Util;
import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.DebugConfig;
import unnamed.LoginCaptchaSubscriber;
import unnamed.LoginApiRequest;
import unnamed.LoginSubscriber;
import unnamed.Md5Utils;
import unnamed.RegisterRequest;
import unnamed.SpUtils;
import unnamed.StringUtils;
import unnamed.StringValueRequest;
import unnamed.SystemInfoUtil;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class LoginActivity extends BaseFragmentActivity implements ClearEditText.OnEditFinishListener {
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.forgetPwd)
    TextView mForgetPwd;
    @BindView(R.id.iv_getcode)
    ImageView mIvGetcode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.si_select_server)
    SettingsItem siSelectServer;
    @BindView(R.id.si_select_h5_server)
    SettingsItem siSelectH5Server;

    /**
     * False until showCaptcha receives an image, and nothing here resets it, so it stays true for
     * this activity instance. While false, login sends an empty string as the code; once true, it
     * sends the trimmed code field.
     */
    private boolean showCode = false;

    /**
     * Static bridge that lets callers outside the class reach the private storeProfile; a null
     * profile is ignored there.
     */
    public static void saveProfile(LoginActivity loginActivity, UserProfile profile) {
        loginActivity.storeProfile(profile);
    }

    /**
     * Static bridge to the private showCaptcha; a null base64 string leaves the screen unchanged.
     */
    public static void showCaptchaFor(LoginActivity activity, String base64) {
        activity.showCaptcha(base64);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hides the inherited shadow view before the fields are wired.
        hideViews(shadow);
        // Both fields report edits to onEditFinish, which keeps the login button enabled only
        // while both hold non-blank text.
        mEtPhone.setOnEditFinishListener(this);
        mEtPwd.setOnEditFinishListener(this);
        // Does anything only when DebugConfig.isDebug() is true.
        initServerSwitches();
    }

    @OnClick({R.id.iv_getcode, R.id.btn_login, R.id.forgetPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_getcode:
                // The phone is trimmed here, so whitespace-only input shows the empty tip and
                // sends no captcha request.
                String phone = mEtPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.showShort(getApplicationContext(), getString(R.string.login_phone_empty_tip));
                } else {
                    String body = new StringValueRequest(phone).buildBody();
                    LoginCaptchaSubscriber loginCaptchaSubscriber = new LoginCaptchaSubscriber(this, this, false);
                    // compose(bindToLifecycle()) ties the subscription to this activity's
                    // lifecycle, and observeOn hands results to the subscriber on the main thread,
                    // where views may be touched.
                    ApiClient.getInstance().getApiService().getCaptcha(body)
                            .compose(bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(loginCaptchaSubscriber);
                }
                break;
            case R.id.btn_login:
                // Returns early while isPageEnabled() is false. enablePageAfterDelay runs before
                // the empty checks, so it runs on every accepted click, including clicks then
                // rejected for empty input.
                if (!isPageEnabled()) {
                    return;
                }
                enablePageAfterDelay();
                // Unlike the captcha path, these checks and the values passed to login are not
                // trimmed, so a phone of "  " passes and is sent as typed.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtils.showShort(LoginActivity.this, getString(R.string.login_phone_empty_tip));
                    return;
                }
                if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                    ToastUtils.showShort(LoginActivity.this, getString(R.string.login_pwd_empty_tip));
                    return;
                }
                login(mEtPhone.getText().toString(), mEtPwd.getText().toString());
                break;
            case R.id.forgetPwd:
                Intent intent = new Intent(getApplicationContext(), ForgetPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Replaces the password with its MD5 digest, gathers the code, app key, user id and IMEI, and
     * serialises them with RegisterRequest. The body is handed to LoginApiRequest through setPath,
     * together with a LoginSubscriber, and registerSubscriber runs the request.
     */
    private void login(String phone, String pwd) {
        pwd = Md5Utils.md5(pwd);
        // For example, with showCode false and " 1234 " in the code field, the code sent is "";
        // with showCode true it is "1234".
        String code = showCode ? mEtCode.getText().toString().trim() : "";
        String appkey = UserSession.getInstance().getAppKey();
        String deviceId = UserSession.getInstance().getUserId();
        String imei = SystemInfoUtil.getImei(getApplicationContext());
        RegisterRequest request = new RegisterRequest(phone, pwd, code, deviceId, imei, appkey);
        String body = request.buildBody();
        final LoginSubscriber loginSubscriber = new LoginSubscriber(this, this);
        LoginApiRequest loginRequest = new LoginApiRequest(loginSubscriber, this);
        loginRequest.setPath(body);
        registerSubscriber(loginRequest);
    }

    private void storeProfile(UserProfile profile) {
        // A null profile changes nothing. Otherwise the token is stored before the profile in the
        // UserSession singleton.
        if (profile != null) {
            UserSession.getInstance().setToken(profile.getToken());
            UserSession.getInstance().setUserProfile(profile);
        }
    }

    /**
     * Does nothing for a null string. Otherwise it sets showCode and shows the code row before
     * decoding the image with Base64Util and putting it on the captcha ImageView.
     */
    private void showCaptcha(String base64) {
        if (base64 != null) {
            showCode = true;
            mRlCode.setVisibility(View.VISIBLE);
            Bitmap bitmap = Base64Util.decodeBitmap(base64);
            if (showCode) {
                mIvGetcode.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Ignores its argument and re-reads both fields, so an edit in either one re-checks both. For
     * example, a filled phone with a password of " " trims to empty and disables the button.
     */
    @Override
    public void onEditFinish(Editable s) {
        if (!mEtPhone.getText().toString().trim().isEmpty() &&
                !mEtPwd.getText().toString().trim().isEmpty()) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    /**
     * Shows the two server rows, labelled from URLChooser's current API and H5 types, and sets
     * their click listeners only in debug builds. Elsewhere the rows keep their layout visibility
     * and get no listener. A type that matches none of the three branches leaves the row's
     * description unchanged.
     */
    private void initServerSwitches() {
        if (DebugConfig.isDebug()) {
            siSelectServer.setVisibility(View.VISIBLE);
            URLChooser.BaseURLType type = URLChooser.getBaseUrlType();
            if (type == URLChooser.BaseURLType.Development) {
                siSelectServer.setDescription(R.string.xmlNetSwitchDialog_Test);
            } else if (type == URLChooser.BaseURLType.Product) {
                siSelectServer.setDescription(R.string.xmlNetSwitchDialog_formal);
            } else if (type == URLChooser.BaseURLType.Demo) {
                siSelectServer.setDescription(R.string.xmlNetSwitchDialog_demo);
            }
            siSelectServer.setOnClickListener(v -> showNetSwitchDialog());
            siSelectH5Server.setVisibility(View.VISIBLE);
            URLChooser.BaseH5URLType h5Type = URLChooser.getBaseH5UrlType();
            if (h5Type == URLChooser.BaseH5URLType.Development) {
                siSelectH5Server.setDescription(R.string.xmlNetSwitchDialog_h5Test);
            } else if (h5Type == URLChooser.BaseH5URLType.Product) {
                siSelectH5Server.setDescription(R.string.xmlNetSwitchDialog_h5Formal);
            } else if (h5Type == URLChooser.BaseH5URLType.Demo) {
                siSelectH5Server.setDescription(R.string.xmlNetSwitchDialog_h5Personal);
            }
            siSelectH5Server.setOnClickListener(v -> showH5NetSwitchDialog());
        }
    }

    /**
     * Inflates the switch layout and preselects the radio button for the current API type. Only
     * Demo shows the editable URL field, prefilled with Demo's current base URL. Pressing OK
     * stores the chosen type in URLChooser, relabels the settings row and points ApiClient at the
     * resulting URL.
     */
    private void showNetSwitchDialog() {
        final ActionDialog dialog = new ActionDialog(LoginActivity.this);
        View rootView = View.inflate(LoginActivity.this, R.layout.layout_net_switch_dialog, null);
        RadioGroup netType = findView(rootView, R.id.net_type);
        EditText etDemo = findView(rootView, R.id.et_api);
        TextView tvProductApi = findView(rootView, R.id.tv_product_api);
        TextView tvProductTestApi = findView(rootView, R.id.tv_product_api_test);
        URLChooser.BaseURLType type = URLChooser.getBaseUrlType();
        // The Product and Development URLs are shown as read-only text for reference.
        tvProductApi.setText(URLChooser.BaseURLType.Product.getBaseUrl());
        tvProductTestApi.setText(URLChooser.BaseURLType.Development.getBaseUrl());
        if (type == URLChooser.BaseURLType.Development) {
            netType.check(R.id.net_test);
            etDemo.setVisibility(View.GONE);
        } else if (type == URLChooser.BaseURLType.Product) {
            netType.check(R.id.net_formal);
            etDemo.setVisibility(View.GONE);
        } else if (type == URLChooser.BaseURLType.Demo) {
            netType.check(R.id.net_demo);
            etDemo.setVisibility(View.VISIBLE);
            etDemo.setText(URLChooser.BaseURLType.Demo.getBaseUrl());
        }
        // Choosing demo again refills the field with the stored Demo URL, so anything typed before
        // switching away is lost.
        netType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.net_demo) {
                etDemo.setVisibility(View.VISIBLE);
                etDemo.setText(URLChooser.BaseURLType.Demo.getBaseUrl());
            } else {
                etDemo.setVisibility(View.GONE);
            }
        });
        dialog.setPositiveButton(getString(R.string.messagebox_ok), v -> {
            switch (netType.getCheckedRadioButtonId()) {
                case R.id.net_formal:
                    URLChooser.setBaseUrlType(URLChooser.BaseURLType.Product);
                    siSelectServer.setDescription(R.string.xmlNetSwitchDialog_formal);
                    break;
                case R.id.net_test:
                    URLChooser.setBaseUrlType(URLChooser.BaseURLType.Development);
                    siSelectServer.setDescription(R.string.xmlNetSwitchDialog_Test);
                    break;
                case R.id.net_demo:
                    URLChooser.setBaseUrlType(URLChooser.BaseURLType.Demo);
                    siSelectServer.setDescription(R.string.xmlNetSwitchDialog_demo);
                    // A blank entry keeps Demo's previous base URL. A non-blank one is saved under
                    // "base_url_detail" through SpUtils and set on the Demo type.
                    String baseUrl = etDemo.getText().toString().trim();
                    if (!StringUtils.isEmpty(baseUrl)) {
                        SpUtils.put("base_url_detail", baseUrl);
                        URLChooser.getBaseUrlType().setBaseUrl(baseUrl);
                    }
                    break;
            }
            // Runs after every branch, so ApiClient uses the new base URL at once. If no radio
            // button is checked, the switch matches nothing and the current URL is applied again.
            ApiClient.getInstance().setBaseUrl(URLChooser.getApiBaseUrl());
            dialog.dismiss();
            // The toast reports the API base URL now in effect.
            ToastUtils.showShort(getApplicationContext(), "当前Url地址为" + URLChooser.getApiBaseUrl());
        });
        dialog.setTitle(R.string.settingsPage_networkUrlSwtich);
        dialog.setCustomView(rootView);
        dialog.show();
    }

    /**
     * Same flow as showNetSwitchDialog, but for URLChooser's H5 type. A demo URL is saved under
     * "base_h5_url_detail", and on OK the dialog only relabels the row and closes; it neither
     * reconfigures ApiClient nor shows a toast.
     */
    private void showH5NetSwitchDialog() {
        final ActionDialog dialog = new ActionDialog(LoginActivity.this);
        View rootView = View.inflate(LoginActivity.this, R.layout.layout_h5_net_switch_dialog, null);
        RadioGroup netType = findView(rootView, R.id.net_type);
        TextView tvProductApi = findView(rootView, R.id.tv_product_h5api);
        TextView tvProductTestApi = findView(rootView, R.id.tv_product_h5api_dev);
        EditText etDemo = findView(rootView, R.id.et_h5api);
        URLChooser.BaseH5URLType type = URLChooser.getBaseH5UrlType();
        tvProductApi.setText(URLChooser.BaseH5URLType.Product.getBaseUrl());
        tvProductTestApi.setText(URLChooser.BaseH5URLType.Development.getBaseUrl());
        if (type == URLChooser.BaseH5URLType.Development) {
            netType.check(R.id.net_test);
            etDemo.setVisibility(View.GONE);
        } else if (type == URLChooser.BaseH5URLType.Product) {
            netType.check(R.id.net_formal);
            etDemo.setVisibility(View.GONE);
        } else if (type == URLChooser.BaseH5URLType.Demo) {
            netType.check(R.id.net_demo);
            etDemo.setVisibility(View.VISIBLE);
            etDemo.setText(URLChooser.BaseH5URLType.Demo.getBaseUrl());
        }
        netType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.net_demo) {
                etDemo.setVisibility(View.VISIBLE);
                etDemo.setText(URLChooser.BaseH5URLType.Demo.getBaseUrl());
            } else {
                etDemo.setVisibility(View.GONE);
            }
        });
        dialog.setPositiveButton(getString(R.string.messagebox_ok), v -> {
            switch (netType.getCheckedRadioButtonId()) {
                case R.id.net_formal:
                    URLChooser.setBaseH5UrlType(URLChooser.BaseH5URLType.Product);
                    siSelectH5Server.setDescription(R.string.xmlNetSwitchDialog_h5Formal);
                    break;
                case R.id.net_test:
                    URLChooser.setBaseH5UrlType(URLChooser.BaseH5URLType.Development);
                    siSelectH5Server.setDescription(R.string.xmlNetSwitchDialog_h5Test);
                    break;
                case R.id.net_demo:
                    URLChooser.setBaseH5UrlType(URLChooser.BaseH5URLType.Demo);
                    siSelectH5Server.setDescription(R.string.xmlNetSwitchDialog_h5Personal);
                    String baseUrl = etDemo.getText().toString().trim();
                    if (!StringUtils.isEmpty(baseUrl)) {
                        SpUtils.put("base_h5_url_detail", baseUrl);
                        URLChooser.getBaseH5UrlType().setBaseUrl(baseUrl);
                    }
                    break;
            }
            dialog.dismiss();
        });
        dialog.setTitle(R.string.settingsPage_networkUrlSwtich);
        dialog.setCustomView(rootView);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed(), so the caller always receives RESULT_OK when this
        // screen is left with back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
