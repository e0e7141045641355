/*
 * Shows the monthly commission summary. initData makes the status bar transparent, shows loading,
 * hides the nav bar and requests the summary. The result comes back through
 * MonthCommissionSubscriber, and updateCommission is the static way to pass it into
 * showCommission, which fills in the two totals.
 */
package cn.fennevik.ui.main.workroom;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.CommsionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ApiClient;
import unnamed.FormatUtils;
import unnamed.MonthCommissionSubscriber;
import unnamed.NoParamRequest;
import unnamed.StatusBarUtils;

public class MonthCommsionActivity extends BaseFragmentActivity {


    @BindView(R.id.tv_total_commsion)
    TextView mTvTotalCommsion;
    @BindView(R.id.tv_total_qy)
    TextView mTvTotalQy;

    public static void updateCommission(MonthCommsionActivity activity, CommsionModel commission) {
        activity.showCommission(commission);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commsion;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        showLoading();
        hideNavBar();
        loadCommission();//月度收益
    }

    private void loadCommission() {
        String jsonStr = new NoParamRequest().buildBody();
        // bindToLifecycle ties the request to this activity's lifecycle, and observeOn moves the
        // result to the main thread so the subscriber can touch views.
        ApiClient.getInstance().getApiService().getCommissionSummary(jsonStr)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthCommissionSubscriber(this, this));

    }


    private void showCommission(CommsionModel commission) {
        // A null model leaves both text views unchanged, and a null amount shows as "0.00"
        // instead.
        if (commission != null) {
            Double totalQy = commission.getSalesAmount();//总投资额度
            Double totalCommsion = commission.getTotalCommission();//总收益
            mTvTotalCommsion.setText(totalCommsion != null ? FormatUtils.formatGroupedDecimal2(totalCommsion) : "0.00");
            mTvTotalQy.setText(totalQy != null ? FormatUtils.formatGroupedDecimal2(totalQy) : "0.00");
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon works the same as the system back key.
        onBackPressed();
    }
}
