/*
 * A click handler for a dialog button on the identified-investor screen. The click dismisses the
 * action dialog it was built with and does nothing more.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.IdentifiedInvestorActivity;

public class IdentifiedInvestorMismatchDismissListener implements View.OnClickListener {
    final IdentifiedInvestorActivity activity;
    final ActionDialog dialog;

    public IdentifiedInvestorMismatchDismissListener(IdentifiedInvestorActivity activity, ActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
