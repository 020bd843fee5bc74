/*
 * Registers the SDK's single default-importance channel under CHANNEL_ID, the id a notification
 * must name to be shown on API 26 and later.
 */
package com.minevel.aiqua.sdk.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

/**
 * The notification channel the SDK's pushes are posted on (API 26+).
 */
public class NotificationChannelHelper {
    public static final String CHANNEL_ID = "aiqua_default";

    @RequiresApi(26)
    public static void createChannels(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists leaves the user's settings, such as
        // importance, unchanged, so this can run on every start.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                NotificationManager.IMPORTANCE_DEFAULT));
    }
}
