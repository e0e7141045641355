/*
 * Watches the customer search field, and acts only after each edit. Once the field is empty, the
 * result list goes GONE, so it takes no space. Any other text leaves the list as it is.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.fennevik.ui.main.workroom.asset.SendConsumerActivity;

/**
 * Clearing the search field hides the search results again; a new search shows them.
 */
public class SendConsumerTextWatcher implements TextWatcher {
    final SendConsumerActivity activity;

    public SendConsumerTextWatcher(SendConsumerActivity activity) {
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
        // Covers both null and zero-length text, for example after the last character is deleted.
        if (TextUtils.isEmpty(s)) {
            activity.recyclerViewSearchList.setVisibility(View.GONE);
        }
    }
}
