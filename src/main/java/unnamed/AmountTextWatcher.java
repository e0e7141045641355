package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.fennevik.ui.main.product.AppointmentActivity;

/**
 * The amount is one of the inputs that enable the commit button, so every change checks the
 * button again.
 */
public class AmountTextWatcher implements TextWatcher {
    final AppointmentActivity activity;

    public AmountTextWatcher(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppointmentActivity.refreshCommitState(activity);
    }
}
