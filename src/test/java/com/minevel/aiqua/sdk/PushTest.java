/*
 * Feeds push payloads to the app's MessageService the way FCM would, then runs the queued
 * notification work by hand and reads the posted notifications from the shadow
 * NotificationManager. deliver reports whether a message was accepted by checking for pending job
 * 1000. It keeps one worker, so posted sees every notification across calls. Other tests cover
 * quiet hours given in UTC, the storage limit for pushes, the push booster switched on by remote
 * config and the FCM token in the profile.
 */
package com.minevel.aiqua.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.syleza.sdk.QG;
import com.tw.beltaza.util.MessageService;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A push through the app's MessageService to a posted notification, quiet hours, stored pushes, push booster,
 * push token.
 */
public class PushTest extends EngagementTestBase {
    /**
     * Created on the first accepted delivery and reused afterwards, so posted reads one
     * NotificationManager that holds every notification of the test.
     */
    private NotificationJobIntentService worker;

    /**
     * A minimal payload with source QG. The title embeds the id so that a notification can be
     * matched to its push.
     */
    private static JSONObject push(long id) throws Exception {
        return new JSONObject().put("source", "QG").put("notificationId", id).put("title", "Course " + id).put("message", "New");
    }

    /** FCM hands the message to the app's service, which queues job 1000; the job engine then runs the work. */
    private boolean deliver(JSONObject payload) {
        Bundle data = new Bundle();
        data.putString("from", "sender1");
        data.putString("message", payload.toString());
        Robolectric.buildService(MessageService.class).create().get().onMessageReceived(new RemoteMessage(data));
        JobScheduler scheduler = (JobScheduler) app.getSystemService(JobScheduler.class);
        JobInfo job = scheduler.getPendingJob(1000);
        // No pending job means the service did not take the message, as happens for a source other
        // than QG.
        if (job == null) return false;
        assertEquals(NotificationJobIntentService.class.getName(), job.getService().getClassName());
        // Cancelling frees job 1000, so the check in the next delivery sees only that delivery's
        // own job.
        scheduler.cancel(1000);
        if (worker == null) worker = Robolectric.buildService(NotificationJobIntentService.class).create().get();
        // onHandleWork is called directly with the same message in the intent, so the work runs
        // synchronously on the test thread.
        worker.onHandleWork(new Intent(app, NotificationJobIntentService.class).setAction("QG").putExtra("message", payload.toString()));
        return true;
    }

    private List<Notification> posted() {
        if (worker == null) return java.util.Collections.emptyList();
        return shadowOf((NotificationManager) worker.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Formats a time as HHmm in UTC, the form that quietHours start and end take. For example,
     * 14:05 UTC becomes 1405.
     */
    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("HHmm", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(millis);
    }

    @Test
    public void aQgPushIsPostedAndAttributesTheNextEvents() throws Exception {
        QG qg = init();
        assertTrue(!deliver(new JSONObject().put("source", "other")) && posted().isEmpty());
        assertTrue(deliver(push(41)));
        assertEquals("Course 41", posted().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Events logged after the posted push carry its notificationId at the top level.
        qg.logEvent("course_set_view");
        assertEquals(41, named(flushEvents(qg), "course_set_view").get(0).getLong("notificationId"));
    }

    @Test
    public void theFcmTokenIsStoredAndUploadedInTheProfile() throws Exception {
        QG qg = init();
        QG.logFcmId(app);
        await("FCM token", () -> !SdkUtils.getStringPreference(app, "gcmId").isEmpty());
        flushEvents(qg);
        List<JSONObject> uploads = dataPoints();
        JSONObject profile = uploads.get(uploads.size() - 1).getJSONObject("profiles");
        assertEquals(SdkUtils.getStringPreference(app, "gcmId"), profile.getString("gcmId"));
    }

    @Test
    public void quietHoursBlockAPushButInvalidOnesDoNot() throws Exception {
        init();
        long now = System.currentTimeMillis();
        // The window runs from an hour before now to an hour after, so push 1 falls inside it and
        // is not posted.
        JSONObject quiet = new JSONObject().put("start", utc(now - 3600_000)).put("end", utc(now + 3600_000));
        deliver(push(1).put("quietHours", quiet));
        assertTrue(posted().isEmpty());
        // A start of 2500 is not a valid time, so this window does not block push 2. The window
        // for push 3 starts an hour ahead, so it is posted too, giving two notifications.
        deliver(push(2).put("quietHours", new JSONObject().put("start", "2500").put("end", "0100")));
        JSONObject outside = new JSONObject().put("start", utc(now + 3600_000)).put("end", utc(now + 7200_000));
        deliver(push(3).put("quietHours", outside));
        assertEquals(2, posted().size());
    }

    @Test
    public void storedPushesKeepTheNewestUpToTheMaximum() throws Exception {
        QG qg = init();
        // Push 1 arrives before storage is enabled, so it is not kept.
        deliver(push(1));
        assertEquals(0, qg.getStoredNotifications().length());
        qg.enablePushNotificationStorage();
        qg.setMaxNumStoredNotifications(2);
        deliver(push(2));
        deliver(push(3));
        deliver(push(4));
        // With a maximum of 2, pushes 2 to 4 leave 4 and 3, newest first. Deleting index 0 leaves
        // 3 at the front.
        JSONArray stored = qg.getStoredNotifications();
        assertEquals(2, stored.length());
        assertEquals(4, stored.getJSONObject(0).getLong("notificationId"));
        qg.deleteNotificationAtIndex(0);
        assertEquals(3, new JSONArray(qg.getStoredNotificationString()).getJSONObject(0).getLong("notificationId"));
        qg.deleteStoredNotifications();
        assertEquals(0, qg.getStoredNotifications().length());
    }

    @Test
    public void remoteConfigTurnsOnThePushBooster() throws Exception {
        // The remote config turns the booster on with pbMaxCampaigns 1, which reaches the booster
        // fetch as max=1. The fetched messages then queue job 1000.
        server.answer("/config/android/app1.json", 200, "{\"enablePushBooster\":true,\"pbMaxCampaigns\":1}");
        server.answer("/push-booster", 200, new JSONObject().put("messages", new JSONArray().put(push(8)).put(push(9))).toString());
        init();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(JobScheduler.class);
        await("booster push queued", () -> scheduler.getPendingJob(1000) != null);
        assertTrue(Coordinator.pushBoosterEnabled);
        assertTrue(server.received("/push-booster").get(0).query.contains("max=1"));
    }
}
