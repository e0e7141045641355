/*
 * Toolbar right-menu callback for NoNeedIdentifiedInvestorActivity. After the base callback runs,
 * it opens the investor search screen for a result under REQUEST_CODE_SELECT_INVESTOR, so the
 * result returns to that activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.consumer.NoNeedIdentifiedInvestorActivity;
import cn.fennevik.ui.main.product.NoNeedIdentifiedInvestorSearchActivity;

public class OpenSearchMenuAction extends BaseFragmentActivity.EmptyActionCallBack {

    final NoNeedIdentifiedInvestorActivity activity;

    public OpenSearchMenuAction(NoNeedIdentifiedInvestorActivity activity){
        this.activity = activity;
    }

    @Override
    public void getRightActionCallBack(View toolBarRightMenu) {
        super.getRightActionCallBack(toolBarRightMenu);
        Intent intent = new Intent(activity, NoNeedIdentifiedInvestorSearchActivity.class);
        activity.startActivityForResult(intent, NoNeedIdentifiedInvestorActivity.REQUEST_CODE_SELECT_INVESTOR);
    }

}
