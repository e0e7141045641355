/*
 * Shows a consumer's assets by placing an AssetAllocationFragment, built from the investor id in
 * the launching intent, into this activity's fragment container.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

public class ConsumerAssetsActivity extends BaseFragmentActivity {

    private long investorId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_consumer_asset;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.consumer_assets));
        investorId = getIntent().getLongExtra("extra_investor_id", -1L);
        showAssetFragment();
    }

    public void showAssetFragment() {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // The fragment gets mode 2 and the investor id, which is -1 when the intent has no such
        // extra; committing with state loss allowed avoids a throw once state is saved.
        fm.replace(R.id.fragment_consumer_asset, AssetAllocationFragment.newInstance(2, investorId));
        fm.commitAllowingStateLoss();
    }
}
