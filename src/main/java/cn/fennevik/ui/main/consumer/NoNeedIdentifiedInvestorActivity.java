/*
 * Lets the user pick an investor and hands the choice back to whoever started this activity. Picks
 * arrive in two ways: as the InvestorPickListener callback, or as a RESULT_OK result for
 * REQUEST_CODE_SELECT_INVESTOR, which is relayed to the same method. Either way, id, name and
 * mobile are packed into a RESULT_OK intent and the activity closes.
 */
package cn.fennevik.ui.main.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.product.NoNeedIdentifiedInvestorFragment;

import unnamed.OpenSearchMenuAction;

public class NoNeedIdentifiedInvestorActivity extends BaseFragmentActivity implements NoNeedIdentifiedInvestorFragment.InvestorPickListener {

    public static final int REQUEST_CODE_SELECT_INVESTOR = 1001;
    public static final String EXTRA_INVESTOR_ID = "extra_investor_id";
    public static final String EXTRA_INVESTOR_NAME = "extra_investor_name";
    public static final String EXTRA_INVESTOR_MOBILE = "extra_investor_mobile";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_no_need_identified_investor;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.consumer_select_investor);
        setRightTitleWithDrawables(null,R.drawable.icon_search,0,0,0);
        // The right-hand search icon gets its action from OpenSearchMenuAction.
        setActionCallBack(new OpenSearchMenuAction(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the investor request is relayed. If the id extra is absent, the id
        // defaults to -1.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_INVESTOR) {
            onInvestorSelected(
                    data.getLongExtra(EXTRA_INVESTOR_ID, -1L),
                    data.getStringExtra(EXTRA_INVESTOR_NAME),
                    data.getStringExtra(EXTRA_INVESTOR_MOBILE));
        }
        // Always called, so the base class also receives every result, including ones already
        // relayed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInvestorSelected(long investorId, String name, String mobile) {
        Intent data = new Intent();
        data.putExtra(EXTRA_INVESTOR_ID, investorId);
        data.putExtra(EXTRA_INVESTOR_NAME, name);
        data.putExtra(EXTRA_INVESTOR_MOBILE, mobile);
        // The result is set before onBackPressed, so it is in place when the activity finishes.
        setResult(Activity.RESULT_OK, data);
        onBackPressed();
    }
}
