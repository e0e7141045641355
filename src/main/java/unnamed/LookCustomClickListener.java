/*
 * Opens the customer list for a product when its "look custom" link is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.net.api2.content.InfomationModel;
import cn.fennevik.ui.main.workroom.information.LookCustomActivity;

class LookCustomClickListener implements View.OnClickListener {
    final InformationAdapter adapter;
    final InfomationModel.InfomationBean bean;

    LookCustomClickListener(final InformationAdapter adapter, final InfomationModel.InfomationBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, LookCustomActivity.class);
        // The product id, not the disclosure, is the key the activity receives under
        // "extra_custom_id".
        intent.putExtra("extra_custom_id", bean.getProductId());
        // Starts from the adapter's context, which must be able to launch an activity.
        adapter.mContext.startActivity(intent);
    }
};
