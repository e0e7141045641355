/*
 * Handles the right-hand title bar action of the identified-investor screen. It opens the investor
 * search screen for a result and passes the product's risk value and property along as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.product.IdentifiedInvestorActivity;
import cn.fennevik.ui.main.product.IdentifiedInvestorSearchActivity;

public class IdentifiedInvestorRightActionListener extends BaseFragmentActivity.EmptyActionCallBack {
    final IdentifiedInvestorActivity activity;

    public IdentifiedInvestorRightActionListener(IdentifiedInvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getRightActionCallBack(View mRightLayout) {
        super.getRightActionCallBack(mRightLayout);
        Intent searchIntent = new Intent(this.activity,IdentifiedInvestorSearchActivity.class);
        // These extra keys must match the ones the search screen reads. The reply comes back to
        // the activity's onActivityResult under REQUEST_CODE_INVESTOR.
        searchIntent.putExtra("extra_product_risk_value", IdentifiedInvestorActivity.getRiskValue(activity));
        searchIntent.putExtra("extra_product_property", IdentifiedInvestorActivity.getProductProperty(activity));
        this.activity.startActivityForResult(searchIntent,IdentifiedInvestorActivity.REQUEST_CODE_INVESTOR);
    }
}
