/*
 * Click handler that dismisses the dialog returned by PushMessageReceiver.getDialog for the
 * receiver it was built with.
 */
package unnamed;

import android.view.View;

import cn.fennevik.receiver.PushMessageReceiver;

public class DismissClickListener implements View.OnClickListener {
    final PushMessageReceiver receiver;

    public DismissClickListener(PushMessageReceiver receiver) {this.receiver = receiver;}

    @Override
    public void onClick(View v) {
        PushMessageReceiver.getDialog(receiver).dismiss();
    }
}
