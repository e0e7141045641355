package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;

/**
 * Keeps the plan amount to at most two decimals: a third decimal typed is dropped, e.g. "12.345"
 * stays "12.34".
 */
public class PlanMoneyTextWatcher implements TextWatcher {

    public PlanMoneyTextWatcher(AddAllocationPlanActivity activity) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int index = s.toString().indexOf(".");
        if (index >= 0 && s.length() - index - 1 > 2) {
            s.delete(index + 3, s.length());
        }
    }
}
