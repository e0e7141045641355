/*
 * Runs a search when the keyboard's search action is pressed in the identified-investor search
 * box. It hides the soft keyboard and reads the typed keyword. If the keyword is non-empty and the
 * fragment exists, it asks the fragment to search for it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.fennevik.ui.main.product.IdentifiedInvestorSearchActivity;

public class IdentifiedInvestorSearchEditorListener implements TextView.OnEditorActionListener {
    final IdentifiedInvestorSearchActivity activity;

    public IdentifiedInvestorSearchEditorListener(IdentifiedInvestorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action even when nothing was searched. Any other
        // action returns false, so the platform applies its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this.activity.getApplicationContext(), this.activity.filter_edit);
            String keyword = this.activity.filter_edit.getText().toString();
            // An empty keyword or a fragment that does not exist yet makes the press do nothing
            // beyond hiding the keyboard.
            if (!TextUtils.isEmpty(keyword) && IdentifiedInvestorSearchActivity.getFragment(this.activity) != null) {
                IdentifiedInvestorSearchActivity.getFragment(this.activity).search(keyword);
            }
            return true;
        }
        return false;
    }
}
