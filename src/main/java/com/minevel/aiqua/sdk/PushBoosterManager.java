/*
 * Runs the push booster as a repeating fetch task when the Coordinator's flags enable it. Each
 * init cancels any earlier schedule before possibly starting a new one, so calling it again after
 * the remote config changes replaces the old loop. Each fetch asks the server for up to
 * pbMaxCampaigns messages and hands each one to Coordinator.enqueueMessage as JSON text.
 */
package com.minevel.aiqua.sdk;

import android.content.Context;

import com.minevel.aiqua.sdk.internal.HttpRequest;
import com.minevel.aiqua.sdk.internal.HttpResponse;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * When the remote config enables the push booster, fetches up to pbMaxCampaigns pushes every
 * pbFetchInterval seconds (once when no interval is set) and hands them to the notification job.
 */
public class PushBoosterManager {
    private static final String TAG = "PushBooster";
    private static ScheduledFuture<?> schedule;

    public static synchronized void init(Context context) {
        if (schedule != null) {
            // cancel(false) lets a fetch already running finish but stops later runs. The interval
            // and flag are read only here, so a change takes effect at the next init.
            schedule.cancel(false);
            schedule = null;
        }
        if (!Coordinator.pushBoosterEnabled || context == null) {
            return;
        }
        // The application context is kept so the long-lived task does not hold the caller's
        // context.
        final Context appContext = context.getApplicationContext();
        Runnable fetch = () -> fetchCampaigns(appContext);
        if (Coordinator.pushBoosterFetchInterval > 0) {
            // The first fetch runs at once, and each next one starts pbFetchInterval seconds after
            // the previous one finishes. An unchecked exception escaping fetchCampaigns stops all
            // later runs of a fixed-delay schedule.
            schedule = SdkUtils.getScheduler().scheduleWithFixedDelay(fetch, 0,
                    Coordinator.pushBoosterFetchInterval, TimeUnit.SECONDS);
        } else {
            SdkUtils.getExecutor().execute(fetch);
        }
    }

    private static void fetchCampaigns(Context context) {
        String url = "https://users.api-host.example/push-booster?appId=" + Coordinator.appId
                + "&userId=" + SdkUtils.getUserId(context) + "&max=" + Coordinator.pushBoosterMaxCampaigns;
        HttpResponse response = HttpRequest.get(url).setTimeout(30).execute();
        // Any status other than 200 is skipped without logging, and the next scheduled run tries
        // again.
        if (response.getStatusCode() != 200) {
            return;
        }
        try {
            JSONArray messages = new JSONObject(response.getBody()).optJSONArray("messages");
            // The count is capped on the client too, so a server returning more than
            // pushBoosterMaxCampaigns messages still yields at most that many; a missing
            // "messages" array enqueues nothing.
            for (int i = 0; messages != null && i < messages.length() && i < Coordinator.pushBoosterMaxCampaigns; i++) {
                Coordinator.getInstance(context).enqueueMessage(messages.getJSONObject(i).toString());
            }
        } catch (JSONException e) {
            // An element that is not an object throws here and stops the remaining messages of
            // this response.
            SdkUtils.log(LogLevel.DEBUG, TAG, "Invalid push booster response: %s", e);
        }
    }
}
