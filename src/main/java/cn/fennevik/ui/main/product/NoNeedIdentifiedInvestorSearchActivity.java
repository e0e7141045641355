/*
 * Lets the user search consumers by keyword and returns the chosen one to the calling screen. The
 * layout embeds NoNeedIdentifiedInvestorSearchFragment, which the activity finds by id and which
 * calls back onInvestorSelected. The result carries the id, name and mobile under the EXTRA_ keys
 * with RESULT_OK. An editor-action listener handles input on the filter field, and cancel simply
 * goes back.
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
import cn.fennevik.ui.contacts.ClearEditText;

import unnamed.NoNeedInvestorSearchEditorListener;

public class NoNeedIdentifiedInvestorSearchActivity extends BaseFragmentActivity implements NoNeedIdentifiedInvestorSearchFragment.InvestorSearchPickListener {

    /**
     * Keys the caller uses to read the selected investor from the result intent.
     */
    public static final String EXTRA_INVESTOR_ID = "extra_investor_id";
    public static final String EXTRA_INVESTOR_NAME = "extra_investor_name";
    public static final String EXTRA_INVESTOR_MOBILE = "extra_investor_mobile";
    @BindView(R.id.filter_edit)
    public ClearEditText filter_edit;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private NoNeedIdentifiedInvestorSearchFragment searchFragment;

    public static NoNeedIdentifiedInvestorSearchFragment getSearchFragment(NoNeedIdentifiedInvestorSearchActivity noNeedIdentifiedInvestorSearchActivity) {
        return noNeedIdentifiedInvestorSearchActivity.searchFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_no_need_identified_investor_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideShadow();
        hideNavBar();

        // The fragment is declared in the layout, so it can be found once the content view is set.
        searchFragment = (NoNeedIdentifiedInvestorSearchFragment) getFragmentById(R.id.fragment_no_need_identified_investor_search);
        // The listener receives this activity, whose static getSearchFragment exposes the
        // fragment.
        filter_edit.setOnEditorActionListener(new NoNeedInvestorSearchEditorListener(this));
    }

    @OnClick(R.id.tv_cancel)
    public void OnClick(View v) {
        onBackPressed();
    }

    @Override
    public void onInvestorSelected(long investorId, String investorName, String investorMobile) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_INVESTOR_ID, investorId);
        intent.putExtra(EXTRA_INVESTOR_NAME, investorName);
        intent.putExtra(EXTRA_INVESTOR_MOBILE, investorMobile);
        // setResult comes before onBackPressed so the result and extras are in place when the
        // activity closes.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
}
