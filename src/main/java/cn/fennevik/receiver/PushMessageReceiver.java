/*
 * Receives a broadcast carrying a push notice type and text, and shows it either as a system
 * notification or as an in-app dialog. onReceive picks the route by whether
 * BaseFragmentActivity.getCurrent() returns an activity. With none, showNotification posts a
 * notification whose tap target depends on the type and the login state. Otherwise showPushDialog
 * builds a modal ActionDialog on that activity and keeps it in a field, which the static getDialog
 * exposes to code holding this receiver, such as the listeners built there.
 */
package cn.fennevik.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

import unnamed.ActionDialog;
import unnamed.GestureLockUtils;
import unnamed.DismissClickListener;
import unnamed.MessageTypeClickListener;
import unnamed.UserSession;

public class PushMessageReceiver extends BroadcastReceiver {

    public final static  String PUSH_ACTION="ePCgw2GM5dAqtnM2JgtaV9";
    private ActionDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(PUSH_ACTION.equals(intent.getAction())){
            String type = intent.getStringExtra("noticeType");
            String message = intent.getStringExtra("content");
            // With no current activity there is no screen to host a dialog, so the message goes to
            // the notification shade instead.
            if(BaseFragmentActivity.getCurrent()==null){
                showNotification(context,type,message);
            }else {
                showPushDialog(type,message);
            }
        }
    }

    private void showNotification(Context context,String type,String message){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(context.getString(R.string.app_name)).setContentText(message)
                .setTicker(context.getString(R.string.app_name)).setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true).setOngoing(false).setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_launcher);

        Notification notification = mBuilder.build();
        notification.flags= Notification.FLAG_ONGOING_EVENT;

        Intent intent;
        // Type "11" clears the stored profile, token and gesture lock session when the push
        // arrives, not when the notification is tapped.
        if (type.equals("11")){
            // Session ended remotely: clear the local login state and go to login
            UserSession.getInstance().setUserProfile((UserProfile) null);
            UserSession.getInstance().setToken("");
            GestureLockUtils.clearUserSession();
            intent = new Intent(context, LoginActivity.class);
        }else {
            // Other types open WorkCalendarActivity only while a profile is stored, so any push
            // after a type "11" one leads to LoginActivity.
            if (UserSession.getInstance().getUserProfile()!=null) {
                intent = new Intent(context, WorkCalendarActivity.class);
            }else{
                intent = new Intent(context, LoginActivity.class);
            }
        }

        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        // The notification id is fixed at 0, so each new push replaces the one already shown
        // rather than stacking.
        notificationManager.notify(0, mBuilder.build());
    }

    private void showPushDialog(String type,String message) {
        // A push that arrives while a dialog is still showing is dropped, so at most one push
        // dialog is up at a time.
        if ((dialog == null || !dialog.isShowing())&&BaseFragmentActivity.getCurrent() != null) {
            dialog = new ActionDialog(BaseFragmentActivity.getCurrent());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(message);
            // Type "11" gets no cancel button, and the dialog ignores back and outside touches, so
            // confirm is the only way to close it.
            if(!type.equals("11")) {
                dialog.setNegativeButton(BaseFragmentActivity.getCurrent().getString(R.string.bespeak_cancel),new DismissClickListener(this));
            }
            dialog.setPositiveButton(BaseFragmentActivity.getCurrent().getString(R.string.bespeak_confirm),new MessageTypeClickListener(this,type));
            dialog.show();
        }

    }

    public static ActionDialog getDialog(PushMessageReceiver receiver) {
        return receiver.dialog;
    }
}
