/*
 * Builds an ACTION_DIAL "tel:" intent to open the dialer with the number filled in, then dismisses
 * the SearchFragment's call dialog; the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.fennevik.ui.main.consumer.SearchFragment;

/**
 * Opens the dialer with the number filled in, then closes the fragment's call dialog.
 */
public class CallPhoneClickListener implements View.OnClickListener {

    final SearchFragment fragment;
    final String phone;

    public CallPhoneClickListener(SearchFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
        // The dialog from getDialog is dismissed without a null check, so it must exist before the
        // click.
        SearchFragment.getDialog(fragment).dismiss();
    }

}
