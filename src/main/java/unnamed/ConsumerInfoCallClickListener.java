package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;

/**
 * Opens the dialer with the number filled in, then dismisses the info screen's call dialog. The
 * dialog must exist when this is clicked.
 */
public class ConsumerInfoCallClickListener implements View.OnClickListener {
    final ConsumerInfoActivity activity;
    final String phone;

    public ConsumerInfoCallClickListener(ConsumerInfoActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        ConsumerInfoActivity.getCallDialog(activity).dismiss();
    }
}
