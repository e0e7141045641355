/*
 * Opens an advisor's reservation detail when the amount label is tapped, but only if the signed
 * amount captured at bind time is above zero.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.net.api2.content.MyCooperateAdvisorModel;
import cn.fennevik.ui.main.workroom.cooperate.MyIfaReservationDetailActivity;

class ReservationClickListener implements View.OnClickListener {
    final CooperateAdvisorAdapter adapter;
    /**
     * Captured when the row is bound, so a later change to the bean's amount does not affect this
     * listener.
     */
    final Double amount;
    final MyCooperateAdvisorModel.ListBean bean;

    ReservationClickListener(final CooperateAdvisorAdapter adapter, final Double amount, final MyCooperateAdvisorModel.ListBean bean) {
        this.adapter = adapter;
        this.amount = amount;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Null or non-positive amounts do nothing, which matches the muted colour that
        // CooperateAdvisorAdapter gives those labels.
        if (amount != null && amount > 0) {
            Intent intent = new Intent(adapter.mContext, MyIfaReservationDetailActivity.class);
            // The detail screen receives the advisor bean's id under "extra_id".
            intent.putExtra("extra_id", bean.getId());
            adapter.mContext.startActivity(intent);
        }
    }
}
;
