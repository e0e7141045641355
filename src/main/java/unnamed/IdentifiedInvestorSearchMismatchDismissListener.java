/*
 * A click handler for a button on an action dialog of the identified-investor search screen. The
 * click only dismisses the dialog passed in at construction.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.product.IdentifiedInvestorSearchActivity;

public class IdentifiedInvestorSearchMismatchDismissListener implements View.OnClickListener {
    final IdentifiedInvestorSearchActivity activity;
    final ActionDialog dialog;

    public IdentifiedInvestorSearchMismatchDismissListener(IdentifiedInvestorSearchActivity activity, ActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
