package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.fennevik.ui.main.consumer.ConsumerInCastFragment;

/**
 * Opens the dialer with the number filled in, then closes the in-cast call dialog. The dialog
 * must already exist when this is clicked.
 */
public class ConsumerInCastCallClickListener implements View.OnClickListener {
    final ConsumerInCastFragment inCastFragment;
    final String phoneNumber;

    public ConsumerInCastCallClickListener(ConsumerInCastFragment fragment, String phoneNumber) {
        this.inCastFragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inCastFragment.startActivity(intent);
        ConsumerInCastFragment.getCallDialog(inCastFragment).dismiss();
    }
}
