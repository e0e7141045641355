/*
 * Shows the status of an identity check. requestResult sends a request at start and again each
 * time the right title action is tapped, and an IdAuthResultSubscriber handles the reply on the
 * main thread. refreshResult lets outside code redraw the screen, which shows either a loading
 * panel or a failure panel, each with its own title, depending on the loading flag.
 */
package cn.fennevik.ui.loginandregist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.IdAuthResultSubscriber;
import unnamed.NoParamRequest2;

public class IdAuthResultActivity extends BaseFragmentActivity implements BaseFragmentActivity.ActionCallBack {
    public static final String RESULT_LOADING_TAG = "Result_loading";

    @BindView(R.id.ll_result_loading)
    LinearLayout mLlResultLoading;
    @BindView(R.id.ll_result_fail)
    LinearLayout mLlResultFail;
    /**
     * Starts as true and is never changed inside this class. It alone decides which panel
     * showResultPanel shows.
     */
    public boolean loading=true;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_idauth_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setRightTitleWithDrawables(getString(R.string.id_auth_result_title_right), 0, 0, 0, 0);
        setActionCallBack(this);
        // initData does not call showResultPanel, so the title and panels keep their layout state
        // until refreshResult runs.
        requestResult();
    }

    private void showResultPanel() {
        // After each call exactly one panel is visible. True shows the loading panel and its
        // title, and false shows the fail panel and the fail title.
        if (loading) {
            setTitleText(getString(R.string.activity_idauthresult_title));
            mLlResultLoading.setVisibility(View.VISIBLE);
            mLlResultFail.setVisibility(View.GONE);
        } else {
            setTitleText(getString(R.string.activity_idauthresult_fail_title));
            mLlResultLoading.setVisibility(View.GONE);
            mLlResultFail.setVisibility(View.VISIBLE);
        }
    }

    //刷新界面显示
    public static void refreshResult(IdAuthResultActivity activity) {
        // Static, so any holder of the activity reference can trigger the redraw; the call must
        // come on the main thread because it changes views.
        activity.showResultPanel();
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityNavigator to LoginActivity, and super is not called.
        ActivityNavigator.startActivityAndFinish(this, LoginActivity.class);
    }

    /**
     * The left and middle title actions do nothing on this screen.
     */
    @Override
    public void getLeftActionCallBack(View v) {

    }

    @Override
    public void getMiddleActionCallBack(View v) {

    }

    @Override
    public void getRightActionCallBack(View v) {
        // Each tap on the right title text sends a new request.
        requestResult();
    }

    private void requestResult() {
        String rsa_body = new NoParamRequest2().buildBody();
        IdAuthResultSubscriber subscriber=new IdAuthResultSubscriber(this, this);
        ApiClient.getInstance().getApiService().findMyInfo(rsa_body)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
