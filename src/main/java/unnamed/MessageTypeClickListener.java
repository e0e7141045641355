/*
 * Click handler for a push message dialog. It always dismisses the dialog first. For message type
 * "11" it logs out through the current activity. For any other type it opens WorkCalendarActivity,
 * but only when the user session holds a profile; otherwise it does nothing more.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.receiver.PushMessageReceiver;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

public class MessageTypeClickListener implements View.OnClickListener {
    final PushMessageReceiver receiver;
    final String messageType;

    public MessageTypeClickListener(PushMessageReceiver receiver, String messageType) {
        this.receiver = receiver;
        this.messageType = messageType;
    }

    @Override
    public void onClick(View v) {
        PushMessageReceiver.getDialog(receiver).dismiss();
        if (messageType.equals("11")) {
            BaseFragmentActivity.getCurrent().logout();
        } else if (UserSession.getInstance().getUserProfile() != null) {
            BaseFragmentActivity.getCurrent().openActivity(WorkCalendarActivity.class);
        }
    }
}
