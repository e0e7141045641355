/*
 * Shows an empty base-plan screen with its title set; everything else comes from the layout.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.os.Bundle;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

public class AssetBasePlanActivity extends BaseFragmentActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_asset_base_plan;
    }

    @Override
    protected void initData(Bundle bundle) {
        setTitle(R.string.asset_allocation_base_plan);
    }

}
