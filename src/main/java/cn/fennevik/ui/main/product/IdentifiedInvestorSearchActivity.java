/*
 * Hosts the investor search fragment under a search box and a cancel link, and returns a chosen
 * investor to the selection screen. The product's risk value and property come in as extras. The
 * box's editor action goes to IdentifiedInvestorSearchEditorListener, which is built with this
 * activity and can reach the fragment through getFragment. When the fragment reports a pick,
 * onInvestorSelected applies the same acceptance rules as IdentifiedInvestorActivity. An accepted
 * bean is returned whole with RESULT_OK; otherwise a dialog is shown.
 */
package cn.fennevik.ui.main.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.IdentifiedInvestorModel;
import cn.fennevik.ui.contacts.ClearEditText;

import unnamed.IdentifiedInvestorSearchEditorListener;
import unnamed.IdentifiedInvestorSearchDismissListener;
import unnamed.IdentifiedInvestorSearchMismatchDismissListener;
import unnamed.ActionDialog;

/**
 * 查找接收者投资者搜索
 */

public class IdentifiedInvestorSearchActivity extends BaseFragmentActivity implements IdentifiedInvestorSearchFragment.IdentifiedInvestorPickListener {
    /**
     * IdentifiedInvestorActivity.onActivityResult reads the returned bean under this key.
     */
    public static final String EXTRA_INVESTOR = "extra_investor";
    public static final String EXTRA_INVESTOR_ID = "extra_investor_id";

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.filter_edit)
    public ClearEditText filter_edit;
    private IdentifiedInvestorSearchFragment fragment;
    private int riskValue;
    private int productProperty;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_identified_investor_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideShadow();
        hideNavBar();
        // The fragment comes from the layout by id, so the layout must declare it.
        fragment = (IdentifiedInvestorSearchFragment) getFragmentById(R.id.fragment_identified_investor_search);
        // Missing extras become -1, which matches any investor whose risk value is not 0 in the
        // bitwise check.
        riskValue = getIntent().getIntExtra("extra_product_risk_value", -1);
        productProperty = getIntent().getIntExtra("extra_product_property", -1);
        filter_edit.setOnEditorActionListener(new IdentifiedInvestorSearchEditorListener(this));
    }

    @OnClick(R.id.tv_cancel)
    public void OnClick(View view) {
        // No result is set, so the caller receives RESULT_CANCELED and keeps its current state.
        onBackPressed();
    }

    //选中的投资者被Fragment回调给Activity
    @Override
    public void onInvestorSelected(IdentifiedInvestorModel.IdentifiedInvestorBean bean) {
        int investorRisk = bean.getRiskValue();
        // type and status are unboxed in the check below, so the bean must carry both.
        Integer type = bean.getType();
        Integer status = bean.getStatus();
        if ((type.intValue() == 2 && status.intValue() == 1)
                || productProperty == 9
                || riskValue == 0
                || (riskValue & investorRisk) != 0) {
            Intent intent = new Intent();
            // The whole bean is stored as a Serializable extra, so the caller gets every field and
            // not just the id.
            intent.putExtra(EXTRA_INVESTOR, bean);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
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
        dialog.setPositiveButton(getResources().getString(R.string.confirm), new IdentifiedInvestorSearchDismissListener(this, dialog));
        // Shown only while the activity is not finishing.
        if (!this.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showUnMatchDialog() {
        final ActionDialog dialog = new ActionDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle(R.string.evaluation_un_match);
        dialog.setPositiveButton(getResources().getString(R.string.confirm), new IdentifiedInvestorSearchMismatchDismissListener(this, dialog));
        if (!this.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Gives other classes access to the search fragment, for example the editor listener that runs
     * the search.
     */
    public static IdentifiedInvestorSearchFragment getFragment(IdentifiedInvestorSearchActivity identifiedInvestorSearchActivity) {
        return identifiedInvestorSearchActivity.fragment;
    }
}
