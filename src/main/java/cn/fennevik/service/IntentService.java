/*
 * Receives callbacks from the push SDK's GTIntentService. Transmitted payloads are parsed as JSON
 * and re-sent as an in-app broadcast that carries noticeType and content. The client id the SDK
 * assigns is written into the shared UserSession, while the online-state and command-result
 * callbacks do nothing.
 */
package cn.fennevik.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.UserSession;

/**
 * 个推消息接收服务，将透传消息以广播形式转发
 */
public class IntentService extends GTIntentService
{

    @Override
    public void onReceiveServicePid(Context context, int pid)
    {
        Log.e("GTIntentService", "走到了onReceiveServicePid");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg)
    {
        byte[] payload = msg.getPayload();
        // Decodes with the platform default charset, which is UTF-8 on Android.
        String data = new String(payload);
        Log.d("走到了推送", "data的数据是" + data);
        // An empty payload is dropped, so nothing is broadcast.
        if (!StringUtils.isEmpty(data))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(data);
                // getString throws JSONException when a key is missing; the catch below logs it,
                // so a message without noticeType or content, or one that is not JSON, produces no
                // broadcast.
                String noticeType = jsonObject.getString("noticeType");
                String content = jsonObject.getString("content");
                // Receivers must register for this exact action string to get the forwarded
                // notice.
                Intent intent = new Intent("ePCgw2GM5dAqtnM2JgtaV9");
                intent.putExtra("noticeType", noticeType);
                intent.putExtra("content", content);
                sendBroadcast(intent);
            }
            catch (JSONException e)
            {
                Logger.error(e);
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid)
    {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Later code reads the SDK client id through the session's user id.
        UserSession.getInstance().setUserId(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online)
    {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage)
    {

    }
}
