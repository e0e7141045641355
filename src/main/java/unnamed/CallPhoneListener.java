/*
 * Builds an ACTION_DIAL "tel:" intent to open the dialer with the number filled in, then dismisses
 * the web page activity's call dialog; the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.fennevik.common.widget.webview.CommonWebViewActivity;

/**
 * Opens the dialer with the number filled in, then closes the web page's call dialog.
 */
public class CallPhoneListener implements View.OnClickListener {

    final CommonWebViewActivity activity;
    final String phone;

    public CallPhoneListener(CommonWebViewActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The dialog from getDialog is dismissed without a null check, so it must exist before the
        // click.
        CommonWebViewActivity.getDialog(activity).dismiss();
    }

}
