package cn.fennevik.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the Getui push SDK runs in; BaseFragmentActivity hands this class to
 * PushManager.initialize. The SDK does its work inside it, and messages reach IntentService.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
