/*
 * Support screen that lists support contacts loaded from the server. initData shows a loading
 * indicator and sends the request. The observer receives the activity, and the static
 * showSupportListFor forwards a list into the private renderSupportItems. renderSupportItems
 * inflates one 60dp row per entry into mLlRemoteSupport and adds 1dp dividers between rows.
 * Tapping a row's number opens a confirm dialog, which then opens the dialer. The question row
 * opens the common-problem screen.
 */
package cn.fennevik.ui.main.workroom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.ListSupportModel;
import cn.fennevik.ui.main.workroom.supportservice.CommonProblemActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.NoParamRequest;
import unnamed.StringUtils;
import unnamed.SupportServiceListObserver;

/**
 *
 * 支持服务
 */

public class SupportServiceActivity extends BaseFragmentActivity {

    @BindView(R.id.ll_remote_support)
    LinearLayout mLlRemoteSupport;
    @BindView(R.id.rl_question)
    RelativeLayout mRlQuestion;
    /**
     * The dialog is kept in a field because its button lambdas dismiss it through this reference.
     */
    private ActionDialog dialog;

    /**
     * This static entry point is how code outside the class passes in the loaded list.
     */
    public static void showSupportListFor(SupportServiceActivity supportServiceActivity, List<ListSupportModel.ListSupportBean> list) {
        supportServiceActivity.renderSupportItems(list);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_supportservice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The indicator is shown before the request is sent.
        showLoading();
        setTitleText(getString(R.string.workroom_item_supportservice));
        loadSupportList();
    }

    private void loadSupportList() {
        String body = new NoParamRequest().buildBody();
        ApiClient.getInstance()
                .getApiService()
                .getSupportList(body)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SupportServiceListObserver(this, this));
    }

    private void renderSupportItems(List<ListSupportModel.ListSupportBean> list) {
        // A null or empty list adds nothing. Existing children are never removed, so each call
        // appends more rows.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                View view_activity = View.inflate(getApplicationContext(), R.layout.item_acitivty_supportservice, null);
                // The row is 60dp tall, converted to pixels for the current screen density.
                view_activity.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this,60.0)));
                TextView tv_name = (TextView) view_activity.findViewById(R.id.tv_supportname);
                TextView tv_mobile = (TextView) view_activity.findViewById(R.id.tv_mobile);
                final ListSupportModel.ListSupportBean supportBean = list.get(i);
                // A null entry still adds a row, showing the layout's default texts, and its click
                // passes a null number.
                if (supportBean != null) {
                    tv_name.setText(supportBean.getDeptName());
                    tv_mobile.setText(supportBean.getMobile());
                }

                tv_mobile.setOnClickListener(v -> showDialDialog(supportBean != null ? supportBean.getMobile() : null));

                mLlRemoteSupport.addView(view_activity);

                View view_split = View.inflate(getApplicationContext(), R.layout.view_split, null);

                // Each divider is 1dp tall with 18dp margins on both sides.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(SupportServiceActivity.this,1.0));
                params.setMargins(DensityUtils.dp2px(getApplicationContext(),18.0), 0, DensityUtils.dp2px(getApplicationContext(),18.0), 0);
                view_split.setLayoutParams(params);
                // A divider is added after every row except the last. For three entries, dividers
                // follow rows 0 and 1 only. A divider is still inflated on the last pass but never
                // added.
                if (i != list.size() - 1) {
                    mLlRemoteSupport.addView(view_split);
                }
            }
        }
    }

    @OnClick({R.id.rl_question})
    public void onClick() {
        startActivity(new Intent(getApplicationContext(), CommonProblemActivity.class));
    }

    private void showDialDialog(final String s) {
        // The dialog opens only when StringUtils.isEmail rejects the value. Otherwise the tap does
        // nothing.
        if(!StringUtils.isEmail(s)){
            dialog = new ActionDialog(this);
            dialog.setCancelable(true);
            dialog.setTitle(s);
            dialog.setNegativeButton(getResources().getString(R.string.consumer_cancel),view -> dialog.dismiss());
            dialog.setPositiveButton(getResources().getString(R.string.consumer_call), view -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            });
            // The dialog is not shown if the activity is already finishing or the dialog is
            // already visible.
            if (!this.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }

    }

}
