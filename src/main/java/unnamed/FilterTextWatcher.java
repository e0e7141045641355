package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.fennevik.ui.contacts.AddContactsActivity;

/**
 * Filters the contact list by the typed keyword on every change; an empty field shows all.
 */
public class FilterTextWatcher implements TextWatcher {
    final AddContactsActivity activity;

    public FilterTextWatcher(AddContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AddContactsActivity.filterMembers(activity, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
