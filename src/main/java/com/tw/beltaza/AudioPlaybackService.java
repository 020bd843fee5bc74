/*
 * Moves itself to the foreground on every start command. It creates the channel on API 26 and up
 * and posts an ongoing notification titled from EXTRA_TITLE. On destruction it stops and releases
 * the shared AudioViewModel player before removing the notification. Binding is not offered.
 */
package com.tw.beltaza;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.tw.beltaza.course.fragment.AudioViewModel;

/**
 * Keeps a course's audio (the shared AudioViewModel player) going while the app is in the
 * background: a foreground service with an ongoing notification naming what plays. Started by the
 * course content page when audio plays; CourseContentActivity stops it when it is destroyed, and
 * stopping it stops and releases the player.
 */
public class AudioPlaybackService extends Service {

    public static final String EXTRA_TITLE = "title";
    private static final String CHANNEL_ID = "audio_playback";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra makes the title fall back to the app name.
        String title = intent != null ? intent.getStringExtra(EXTRA_TITLE) : null;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating the same id on later starts keeps the one
        // channel and updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(getString(R.string.audio_service_description));
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_audio)
                .setContentTitle(title != null ? title : getString(R.string.app_name))
                .setContentText(getString(R.string.audio_service_description))
                .setOngoing(true)
                .build();
        // Every start reposts under the same id, so a new title replaces the notification instead
        // of adding a second one.
        startForeground(NOTIFICATION_ID, notification);
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released only if isInitialized reports it exists; otherwise
        // getInstance is never called.
        if (AudioViewModel.isInitialized()) {
            AudioViewModel.getInstance().stopPlayer();
            AudioViewModel.getInstance().releasePlayer();
        }
        stopForeground(true);
        super.onDestroy();
    }
}
