/*
 * Lets the user pick an investor for a product reservation and returns that investor to the
 * caller. The product's risk value and property arrive as extras. A pick from the list fragment
 * arrives through onInvestorSelected. A pick from the search screen arrives as a Serializable bean
 * in onActivityResult and is passed to the same method, so both paths follow the same rules. An
 * accepted investor is returned as id, name, mobile and a gender label with RESULT_OK, and the
 * screen closes; a rejected one gets one of two dialogs instead.
 */
package cn.fennevik.ui.main.product;

import android.content.Intent;
import android.os.Bundle;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.IdentifiedInvestorModel;

import unnamed.IdentifiedInvestorRightActionListener;
import unnamed.IdentifiedInvestorDismissListener;
import unnamed.IdentifiedInvestorMismatchDismissListener;
import unnamed.ActionDialog;

/**
 * 已认证的投资人/添加投资人
 */
public class IdentifiedInvestorActivity extends BaseFragmentActivity implements IdentifiedInvestorFragment.InvestorSelectListener {
    private int riskValue;
    private int productProperty;
    /**
     * Request code whose RESULT_OK reply carries a bean under
     * IdentifiedInvestorSearchActivity.EXTRA_INVESTOR.
     */
    public static final int REQUEST_CODE_INVESTOR = 1001;
    /**
     * AppointmentActivity reads the returned investor through these keys.
     */
    public static final String EXTRA_INVESTOR_ID = "extra_investor_id";
    public static final String EXTRA_INVESTOR_NAME = "extra_investor_name";
    public static final String EXTRA_INVESTOR_MOBILE = "extra_investor_mobile";
    public static final String EXTRA_INVESTOR_GENDER = "extra_investor_gender";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_identified_investor;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing extras become -1. Since -1 has every bit set, (riskValue & investorRisk) is then
        // nonzero for any investor risk other than 0.
        riskValue = getIntent().getIntExtra("extra_product_risk_value", -1);
        productProperty = getIntent().getIntExtra("extra_product_property", -1);
        setTitle(R.string.consumer_select_investor);
        setRightTitleWithDrawables(null, R.drawable.icon_search, 0, 0, 0);
        setActionCallBack(new IdentifiedInvestorRightActionListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INVESTOR://从搜索页面返回的时候
                    // The bean from search goes straight into onInvestorSelected, so a searched
                    // investor passes the same checks as one from the list.
                    IdentifiedInvestorModel.IdentifiedInvestorBean bean = (IdentifiedInvestorModel.IdentifiedInvestorBean) data.getSerializableExtra(IdentifiedInvestorSearchActivity.EXTRA_INVESTOR);
                    onInvestorSelected(bean);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //选中的投资者被Fragment回调给Activity
    @Override
    public void onInvestorSelected(IdentifiedInvestorModel.IdentifiedInvestorBean bean) {
        long investorId = bean.getId();
        String name = bean.getName();
        String mobile = bean.getMobile();
        int investorRisk = bean.getRiskValue();
        int type = bean.getType();
        int status = bean.getStatus();
        // A null gender becomes "", 0 becomes 男, and any other value becomes 女.
        String gender=bean.getGender()==null?"":(bean.getGender().intValue()==0?"男":"女");
        // The investor is accepted if any one of these holds: type 2 with status 1, product
        // property 9, product risk 0, or a shared risk bit. For example, product risk 6 and
        // investor risk 2 give 6 & 2 = 2, which is accepted, but investor risk 1 gives 0, which is
        // rejected.
        if ((type == 2 && status == 1)
                || productProperty == 9
                || riskValue == 0
                || (riskValue & investorRisk) != 0) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_INVESTOR_ID, investorId);
            intent.putExtra(EXTRA_INVESTOR_NAME, name);
            intent.putExtra(EXTRA_INVESTOR_MOBILE, mobile);
            intent.putExtra(EXTRA_INVESTOR_GENDER, gender);
            // The result is set before onBackPressed closes the screen, so the caller receives
            // this data.
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            // An investor with risk 0 has no bits to match, so this case gets its own dialog
            // instead of the mismatch one.
            if (investorRisk == 0) {
                showUnEvaluationDialog();
                return;
            }
            //不符
            showUnMatchDialog();
        }
    }

    private void showUnEvaluationDialog() {
        final ActionDialog dialog = new ActionDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle(R.string.un_evaluation_prompt);
        dialog.setPositiveButton(getResources().getString(R.string.confirm), new IdentifiedInvestorDismissListener(this, dialog));
        // Skips showing when the activity is already finishing, since a dialog cannot be shown
        // over a window that is closing.
        if (!this.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showUnMatchDialog() {
        final ActionDialog dialog = new ActionDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle(R.string.evaluation_un_match);
        dialog.setPositiveButton(getResources().getString(R.string.confirm), new IdentifiedInvestorMismatchDismissListener(this, dialog));
        if (!this.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Static accessors give classes outside this one the private product risk value and property.
     */
    public static int getRiskValue(IdentifiedInvestorActivity identifiedInvestorActivity) {
        return identifiedInvestorActivity.riskValue;
    }

    public static int getProductProperty(IdentifiedInvestorActivity identifiedInvestorActivity) {
        return identifiedInvestorActivity.productProperty;
    }

}
