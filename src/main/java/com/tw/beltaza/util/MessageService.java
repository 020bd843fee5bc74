/*
 * Receives Firebase data messages and, when the "message" field passes QG.isQGMessage, hands it to
 * NotificationJobIntentService as queued background work; this class itself neither displays nor
 * stores anything.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.minevel.aiqua.sdk.NotificationJobIntentService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syleza.sdk.QG;

import java.util.Map;

/**
 * Firebase messaging service that passes only QG-format payloads on to the Minevel notification
 * job; all other messages are dropped here.
 */
public class MessageService extends FirebaseMessagingService {

    private static final String TAG = "MessageService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map remoteMessageData = remoteMessage.getData();

        // Data messages without a "message" key are ignored; when present, the value is read
        // twice, once for the check and once for the bundle.
        if (remoteMessageData.containsKey("message")) {
            if (QG.isQGMessage(remoteMessageData.get("message").toString())) {
                Bundle bundle = new Bundle();
                bundle.putString("message", remoteMessageData.get("message").toString());

                Context context = getApplicationContext();

                // A message with no sender is skipped even when its payload matched.
                if (from != null && context != null) {
                    Intent intentService = new Intent(context, NotificationJobIntentService.class);
                    intentService.setAction("QG");
                    intentService.putExtras(bundle);
                    // JobIntentService requires one job id per service class, so 1000 must stay
                    // the same wherever this service is enqueued.
                    JobIntentService.enqueueWork(context, NotificationJobIntentService.class, 1000, intentService);
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is only passed to the superclass; nothing here stores or sends it.
        super.onNewToken(token);
    }

}
