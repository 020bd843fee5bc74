/*
 * Collects analytics for the host app and sends them to a backend in batches. Events, profile
 * attributes and user details go into in-memory caches, which are saved to shared preferences on
 * onStop and reloaded in the constructor. A flusher scheduled every 15 seconds merges the caches
 * into pendingDataPoint and posts it. The static requestInFlight flag blocks a second post until
 * the first response arrives. Setup stores the app and sender ids, loads remote config
 * asynchronously, creates the single shared instance, sets default attribution windows and starts
 * a session. Notification attribution, in-app matching, inbox access and recommendation requests
 * are also routed through this class.
 */
package com.minevel.aiqua.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import com.minevel.aiqua.sdk.db.logged_event.LoggedEventStore;
import com.minevel.aiqua.sdk.internal.HttpRequest;
import com.minevel.aiqua.sdk.internal.HttpResponse;
import com.minevel.aiqua.sdk.model.ApiResult;
import com.minevel.aiqua.sdk.model.LoggedEvent;
import com.minevel.aiqua.sdk.notifications.NotificationChannelHelper;
import com.minevel.aiqua.sdk.repo.InAppPrefs;
import com.minevel.common.ApplicationStateDetector;
import com.minevel.common.ssl.SslContextFactory;
import com.google.firebase.messaging.RemoteMessage;
import com.syleza.sdk.AIQP;
import com.syleza.sdk.AiqInbox;
import com.syleza.sdk.Completion;
import com.syleza.sdk.CompletionHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Some state is static and shared across the process: ids, push booster settings, the in-flight
 * flag, the singleton and the tracker. The caches are per instance and are guarded by locks on
 * dataPointFlusher or on the instance.
 */
@SuppressWarnings("unused")
public class Coordinator {
    private static final String TAG = "Coordinator";

    /**
     * Assigned again by each constructor call. Every logged event is inserted here and the store
     * is then trimmed.
     */
    private static LoggedEventStore eventStore;

    /**
     * Nothing in this class sets it to true; logging a notification_clicked event, in any letter
     * case, sets it back to false.
     */
    static boolean notificationClicked = false;

    /**
     * The three push booster fields keep these defaults until a remote config response with status
     * 200 is parsed.
     */
    public static boolean pushBoosterEnabled = false;
    /**
     * On a 200 response with no pbFetchInterval key, optLong stores 0.
     */
    static long pushBoosterFetchInterval = 0L;
    /**
     * On a 200 response with no pbMaxCampaigns key, optInt replaces this default of 1 with 0.
     */
    static int pushBoosterMaxCampaigns = 1;

    /**
     * Every constructor call sets this back to true, so a disableDataLogging call lasts only until
     * the next Coordinator is built.
     */
    static boolean loggingEnabled = true;

    /**
     * Written by setUpSdk, then overwritten from preferences in startSession. Recommendation URLs
     * and the appSecret header both use it.
     */
    public static String appId;
    static String senderId;
    /**
     * The shared instance, created by createInstance or setUpSdk. resetSdk, postData,
     * logRecommendationClicked and the scenario recommendation task all dereference it, so setup
     * must run before them.
     */
    private static Coordinator instance;
    /**
     * Set in RequestTask.onPreExecute and cleared in the response listener. While it is true the
     * flusher neither merges nor posts.
     */
    private static boolean requestInFlight = false;
    /**
     * Only initializeSdk and startForegroundTracking assign it. trackActivity, registerActivity,
     * stopTracking and resetAll call it directly, so one of those two methods must run first.
     */
    private static InAppManager tracker;
    /**
     * Held weakly. Every method that needs a context returns early, or returns an empty value,
     * once the referent is cleared.
     */
    private final WeakReference<Context> contextRef;
    private final String packageName;
    /**
     * Events logged since the last merge. addEvent keeps the array at 100 entries or fewer.
     */
    private JSONArray cachedEvents;
    private JSONObject cachedProfiles;
    private JSONObject cachedUserDetails;
    /**
     * The payload built by the flusher that has not yet been acknowledged. A response with status
     * 200 to 499 clears it; other outcomes leave it in place, so it is merged with newer data and
     * sent again.
     */
    private JSONObject pendingDataPoint;
    /**
     * Incremented whenever a post returns an error, and persisted under the errors key with the
     * caches.
     */
    private long errorCount = 0;

    /**
     * Opens the event store, creates notification channels on Android 8 and later, and restores
     * caches saved by an earlier process. The flusher is scheduled only while the static
     * SdkUtils.scheduledFuture is null. Only the first instance built in a process gets its own
     * runnable scheduled; later instances reuse that task.
     */
    public Coordinator(Context aContext) {
        contextRef = new WeakReference<>(aContext);
        packageName = aContext.getPackageName();
        cachedEvents = new JSONArray();
        cachedProfiles = new JSONObject();
        cachedUserDetails = new JSONObject();
        requestInFlight = false;
        pendingDataPoint = new JSONObject();
        loggingEnabled = true;
        eventStore = LoggedEventStore.getInstance(aContext);
        eventStore.open();
        // Android 8 and later require a notification channel before a notification can be posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.createChannels(aContext);
        }
        loadCachedData(aContext);

        if (SdkUtils.scheduledFuture == null) {
            SdkUtils.log(LogLevel.DEBUG, "Coordinator", "Inside QG : scheduledFuture is null");
            // The first run is 5 seconds after scheduling, then one run every 15 seconds.
            SdkUtils.scheduledFuture = SdkUtils.getScheduler().scheduleAtFixedRate(dataPointFlusher, 5, 15, TimeUnit.SECONDS);
        }
    }

    /**
     * Switches to the application context so the weak reference does not point at a short-lived
     * activity. A session starts only when this call creates the instance; later calls return the
     * existing object and do nothing else.
     */
    static Coordinator createInstance(Context aContext, boolean isSession) {
        Context context = aContext.getApplicationContext();
        if (instance == null) {
            instance = new Coordinator(context);
            instance.startSession(isSession);
        }
        return instance;
    }

    /**
     * A null senderId is replaced by a placeholder string. The state detector starts in
     * BACKGROUND, the tracker is created once, and sub type "android" plus the SDK version are
     * saved before the shared setup runs.
     */
    public static void initializeSdk(Application application, String appId, String senderId) {
        if (senderId == null) {
            senderId = "YOUR_SENDER_ID";
        }
        ApplicationStateDetector.start(application, ApplicationStateDetector.AppState.BACKGROUND);

        if (tracker == null) {
            tracker = InAppManager.getInstance(application);
        }
        InAppPrefs inAppPrefs = new InAppPrefs(application);
        inAppPrefs.saveSubType("android");
        inAppPrefs.saveSubVersion(SdkUtils.getSdkVersion());

        setUpSdk(application.getApplicationContext(), appId, senderId);
    }

    /**
     * Unlike initializeSdk, this does not start the state detector or create the tracker. The
     * caller supplies the sub type and sub version.
     */
    public static void initializeWithKeys(Context context, String subType, String subVersion, final String appId, String senderId) {
        if (senderId == null) {
            senderId = "YOUR_SENDER_ID";
        }
        InAppPrefs inAppPrefs = new InAppPrefs(context);
        inAppPrefs.saveSubType(subType);
        inAppPrefs.saveSubVersion(subVersion);

        setUpSdk(context.getApplicationContext(), appId, senderId);
    }

    /**
     * Starts the state detector with FOREGROUND as the initial state and creates the tracker if it
     * does not exist yet.
     */
    public static void startForegroundTracking(Application application) {
        ApplicationStateDetector.start(application, ApplicationStateDetector.AppState.FOREGROUND);
        if (tracker == null) {
            tracker = InAppManager.getInstance(application);
        }
    }

    public static void fetchInbox(Context context, AiqInbox.FetchCallback callback) {
        AiqInbox.fetchInboxMessages(context, callback);
    }

    /**
     * Each flag adds one status to an OR filter. For example, (true, false, true) returns UNREAD
     * and DELETED inboxes, and all false returns an empty array. Entries come back in the
     * iteration order of AiqInbox.inboxes.
     */
    public static AiqInbox[] getInboxes(boolean unread, boolean read, boolean deleted) {
        List<AiqInbox> result = new ArrayList<>();
        for (AiqInbox inbox : AiqInbox.inboxes.values()) {
            if ((unread && inbox.status == AiqInbox.Status.UNREAD) ||
                    (read && inbox.status == AiqInbox.Status.READ) ||
                    (deleted && inbox.status == AiqInbox.Status.DELETED)) {
                result.add(inbox);
            }
        }
        AiqInbox[] aResult = new AiqInbox[result.size()];
        result.toArray(aResult);
        return aResult;
    }

    public static void refresh(Context aContext) {
        SdkUtils.refresh(aContext);
    }

    public static void setRecordLimit(int limit) {
        // Writes the static limit on AiqInbox directly, with no range check.
        AiqInbox.recordLimit = limit;
    }

    public static void trackActivity(Activity activity) {
        // Throws if tracker has not been created by initializeSdk or startForegroundTracking.
        tracker.resumeActivity(activity);
    }

    @Deprecated
    public static void resetSdk(final Context context) {
        // The context argument is not used. The reset runs on the static instance, which must
        // already exist.
        instance.resetAll();
    }

    public static boolean isEnabled() {
        return false;
    }

    /**
     * Runs in this order: store the ids statically and in preferences, switch push storage off,
     * start the asynchronous config fetch, make sure the instance exists, load the event store,
     * fill in missing attribution windows, and start an unthrottled session. Because the config
     * task is asynchronous, its callback can run after this method returns.
     */
    private static void setUpSdk(final Context context, final String appKey, final String senderKey) {
        Coordinator.appId = appKey;
        Coordinator.senderId = senderKey;
        SdkUtils.putStringPref("appId", appKey, context);
        SdkUtils.putStringPref("senderId", senderKey, context);
        // Written as false on every setup, so enablePushStorage has to be called after setup for
        // the setting to stick.
        SdkUtils.putBooleanPref("pushNotificationStorageEnabled", Boolean.FALSE, context);
        final String remoteConfigUrl = String.format("https://cdn.config.example/config/android/%s.json", appKey);
        final String[] urlList = new String[]{remoteConfigUrl};

        // onConfigLoaded runs from onPostExecute whether or not the config fetch succeeded.
        new RemoteConfigTask(context, new ConfigCallback() {
            @Override
            public void onConfigLoaded(Context configContext) {
                if (configContext != null) {
                    // Replaces the process-wide default uncaught exception handler with a
                    // CrashHandler tied to this app key.
                    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(configContext, appKey));
                    try {
                        AIQP.initialize(configContext.getApplicationContext());
                    } catch (Exception e) {
                        // A failure in AIQP initialization is only logged, so the inbox load below
                        // still runs.
                        SdkUtils.log(LogLevel.DEBUG, TAG, "Exception in initializing sdk : %s", e);
                    }

                    AiqInbox.loadInboxes(configContext);
                }
            }
        }).execute(urlList);

        if (instance == null) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Inside initializeSdk : qg object is null creating new object");
            instance = new Coordinator(context);
        } else {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Inside initializeSdk : qg object is not null");
        }

        // Must run after the instance exists, because the constructor is what assigns eventStore.
        eventStore.load();

        // -1 means the key was never stored. A window the app set earlier survives a second setup.
        if (SdkUtils.getLongPref(context, "attributionWindow", -1L) == -1L) {
            instance.setAttributionWindow(3600L);
        }

        if (SdkUtils.getLongPref(context, "clickAttributionWindow", -1L) == -1L) {
            instance.setClickAttributionWindow(86400L);
        }
        // false skips the 12-hour throttle, so user details are fetched on every setup.
        instance.startSession(false);
    }

    /**
     * Missing preferences default to an empty object or array. If one string fails to parse, the
     * fields after it keep their previous values. For example, a corrupt profile string leaves the
     * events and user details from the constructor unchanged. This method holds the instance lock,
     * as saveCachedData and resetAll do.
     */
    private synchronized void loadCachedData(Context context) {
        String profileData = SdkUtils.getStringPref(context, "profileAsString", "{}");
        String eventsData = SdkUtils.getStringPref(context, "eventsAsString", "[]");
        String userDetailsData = SdkUtils.getStringPref(context, "userDetailsAsString", "{}");
        errorCount = SdkUtils.getLongPref(context, "errors", 0L);
        try {
            cachedProfiles = new JSONObject(profileData);
            cachedEvents = new JSONArray(eventsData);
            cachedUserDetails = new JSONObject(userDetailsData);
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "JSONException in caching data from preferences");
        }
    }

    /**
     * Sends one HttpRequest off the main thread and passes the response to that request's
     * listener.
     */
    private static class RequestTask extends AsyncTask<HttpRequest, Void, HttpResponse> {

        @Override
        protected HttpResponse doInBackground(HttpRequest... requests) {
            // Only the first request is sent; any extra arguments are ignored.
            return requests[0].send();
        }

        @Override
        protected void onPostExecute(final HttpResponse response) {
            super.onPostExecute(response);
            // The listener comes from the request carried by the response, so every response must
            // point back to its request.
            final HttpRequest.ResponseListener responseListener = response.getRequest().getListener();
            if (responseListener != null) {
                // run() is called directly, so the listener executes synchronously inside
                // onPostExecute.
                new Runnable() {

                    @Override
                    public void run() {
                        responseListener.onResponse(response);
                    }
                }.run();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Marks a post as pending before the background send starts, so the flusher skips its
            // next ticks.
            Coordinator.requestInFlight = true;
        }
    }

    /**
     * Fetches the remote config JSON and stores the push booster settings from it. The context is
     * held weakly and handed to the callback once the fetch finishes.
     */
    private static class RemoteConfigTask extends AsyncTask<String, Void, HttpResponse> {

        private final WeakReference<Context> contextRef;
        private final ConfigCallback callback;

        RemoteConfigTask(Context context, ConfigCallback callback) {
            contextRef = new WeakReference<>(context);
            this.callback = callback;
        }

        @Override
        protected HttpResponse doInBackground(String... strings) {

            HttpRequest httpRequest = HttpRequest.get(strings[0]);
            // Uses a timeout of 3, in the units HttpRequest expects.
            return httpRequest
                    .setTimeout(3)
                    .execute();
        }

        @Override
        protected void onPostExecute(final HttpResponse response) {
            super.onPostExecute(response);

            // Any status other than 200 keeps the current push booster values and only logs.
            if (response.getStatusCode() == 200) {
                try {
                    JSONObject responseObject = new JSONObject(response.getBody());
                    Coordinator.pushBoosterEnabled = responseObject.optBoolean("enablePushBooster");
                    Coordinator.pushBoosterFetchInterval = responseObject.optLong("pbFetchInterval");
                    Coordinator.pushBoosterMaxCampaigns = responseObject.optInt("pbMaxCampaigns");
                    // This checks the WeakReference object, not its referent. A context that has
                    // been collected reaches init as null.
                    if (contextRef != null) {
                        PushBoosterManager.init(contextRef.get());
                    }
                } catch (JSONException jsonException) {
                    SdkUtils.log(LogLevel.DEBUG, TAG, "Error parsing remote config", jsonException);
                }
            } else {
                SdkUtils.log(LogLevel.DEBUG, TAG, "Error fetching remote config");
            }

            if (contextRef != null) {
                // The callback runs after both success and failure, so the crash handler and inbox
                // loading do not depend on the config fetch.
                callback.onConfigLoaded(contextRef.get());
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Fetches recommendations in one of two modes. Legacy mode passes the response's value array
     * to a Completion. Scenario mode passes the whole response object to a CompletionHandler and
     * logs an impression event. Both callbacks are invoked from the finally block on the
     * background thread, and the task always returns null.
     */
    private static class RecommendationTask extends AsyncTask<String, Object, Object> {
        private final Completion legacyCallback;
        private final CompletionHandler handler;
        /**
         * Decides which callback field is used. Only the scenario constructor can set it to true.
         */
        private Boolean scenarioMode = false;

        RecommendationTask(Completion callback) {
            legacyCallback = callback;
            handler = null;
        }

        RecommendationTask(CompletionHandler handlerParam, Boolean scenarioModeParam) {
            legacyCallback = null;
            handler = handlerParam;
            scenarioMode = scenarioModeParam;
        }

        @Override
        protected Object doInBackground(String... strings) {
            boolean runSuccess = true;
            JSONArray result = new JSONArray();
            JSONObject impression = new JSONObject();
            JSONObject objResult = new JSONObject();

            int itemCounts = 0;

            try {
                HttpRequest httpRequest = HttpRequest.get(strings[0]);
                // On Android 7.1 and below, the request uses a socket factory from
                // SslContextFactory.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    httpRequest.setSslSocketFactory(SslContextFactory.getSocketFactory());
                }
                HttpResponse response = httpRequest.execute();
                // The return still runs the finally block. Scenario mode then delivers the empty
                // objResult and logs no impression; legacy mode delivers the empty result array.
                if (response.getStatusCode() != 200) {
                    SdkUtils.log(LogLevel.DEBUG, TAG, "Recommendation: Invalid scenarioId or query params");
                    runSuccess = false;
                    return null;
                }
                objResult = new JSONObject(response.getBody());
                if (scenarioMode) {
                    final JSONArray items = objResult.optJSONArray("items");
                    if (items != null) {
                        // An impression is logged only when items exist and there is at least one.
                        // For example, an empty items array gives itemCounts 0 and no event.
                        itemCounts = items.length();
                    }
                    impression.put("scenario_id", objResult.optString("scenarioId"))
                            .put("model_id", objResult.optString("modelId"))
                            .put("recommendation_id", objResult.optString("recId"));
                } else {
                    // optJSONArray returns null when value is missing or not an array, so the
                    // legacy callback can receive null.
                    result = objResult.optJSONArray("value");
                }
            } catch (Exception e) {
                // Network and parse errors are only logged; the finally block still delivers
                // whatever objResult or result held at that point.
                SdkUtils.log(LogLevel.DEVELOPER_ERRORS, TAG, "Error getting recommendation", e);
            } finally {
                if (scenarioMode) {
                    handler.onComplete(objResult);
                    if (runSuccess && itemCounts > 0) {
                        // Logged through the static instance, not through a reference held by the
                        // task.
                        Coordinator.instance.logEventWithParams("recommendation_impression", impression);
                    }
                } else {
                    legacyCallback.onComplete(result);
                }
            }
            return null;
        }
    }

    /**
     * Lets setUpSdk run its follow-up steps once RemoteConfigTask has finished.
     */
    private interface ConfigCallback {

        void onConfigLoaded(Context context);
    }

    /**
     * startSession registers this listener. Each move into FOREGROUND logs launch events and
     * fetches in-app campaigns.
     */
    private final ApplicationStateDetector.StateListener foregroundListener = new ApplicationStateDetector.StateListener() {
        @Override
        public void onStateChanged(ApplicationStateDetector.AppState previous, ApplicationStateDetector.AppState current) {
            if (current == ApplicationStateDetector.AppState.FOREGROUND) {
                trackAppLaunch();
            }
        }
    };

    /**
     * Tied to the instance that created it. run() holds the runnable's own monitor, which is also
     * the lock in addEvent, so a merge never overlaps an append. It posts only when a session
     * exists and no earlier post is awaiting its response.
     */
    final Runnable dataPointFlusher = new Runnable() {
        @Override
        public synchronized void run() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            if (SessionStore.getSession(context) != null && !requestInFlight) {
                // Moves the current caches into pendingDataPoint. The post below may therefore
                // resend an unacknowledged payload together with newer data.
                mergeDataPoint();
                if (pendingDataPoint.length() != 0) {
                    postData(pendingDataPoint);
                }
            } else {
                SdkUtils.log(LogLevel.DEBUG, TAG, "inside the batched data logger : requestInFlight : " + requestInFlight);
            }
        }
    };

    /**
     * Returns true only when the message parses as a JSON object whose source field equals QG in
     * any letter case. Non-JSON text, or a missing source (optString gives ""), returns false.
     */
    public static boolean isQgSource(String message) {
        try {
            JSONObject messageData = new JSONObject(message);
            if (messageData.optString("source").equalsIgnoreCase("QG")) {
                return true;
            }
        } catch (JSONException ignored) {
            // The message is not a json object.
            return false;
        }
        return false;
    }

    public static Coordinator getInstance(Context aContext) {
        // true turns on the 12-hour throttle for fetching user details when this call creates the
        // instance.
        return createInstance(aContext, true);
    }

    @SuppressWarnings("unchecked")
    private synchronized void saveCachedData(Context aContext) {
        SdkUtils.putStringPref("profileAsString", cachedProfiles.toString(), aContext);
        SdkUtils.putStringPref("eventsAsString", cachedEvents.toString(), aContext);
        SdkUtils.putStringPref("userDetailsAsString", cachedUserDetails.toString(), aContext);
        SdkUtils.putLongPref("errors", errorCount, aContext);
    }

    /**
     * Assigns new empty objects instead of emptying the old ones. A data point that already holds
     * the old objects keeps their contents.
     */
    private void resetCachedData() {
        cachedEvents = new JSONArray();
        cachedUserDetails = new JSONObject();
        cachedProfiles = new JSONObject();
        SdkUtils.log(LogLevel.DEBUG, TAG, "cached data cleared");
    }

    /**
     * Clears pendingDataPoint and the saved copies in preferences, and resets the saved error
     * count to 0. In-memory caches are left alone, so events logged while a post was pending are
     * still sent later.
     */
    private void clearCachedData(final Context context) {
        pendingDataPoint = new JSONObject();
        SdkUtils.putStringPref("profileAsString", "{}", context);
        SdkUtils.putStringPref("eventsAsString", "[]", context);
        SdkUtils.putStringPref("userDetailsAsString", "{}", context);
        SdkUtils.putLongPref("errors", 0L, context);
        SdkUtils.log(LogLevel.DEBUG, TAG, "dataPoint and shared preferences cleared");
    }

    @Deprecated
    private void logEventsFromArrays(String eventName, Set<JSONArray> arrays, boolean pushNotificationDrip) {
        try {
            JSONObject parameters;
            for (JSONArray arr : arrays) {
                for (int i = 0; i < arr.length(); i++) {
                    parameters = arr.getJSONObject(i);
                    logEvent(eventName, parameters, null, null, pushNotificationDrip);
                }
            }
        } catch (JSONException exception) {
            Log.e("d", "", exception);
        }
    }

    /**
     * Validates the name, builds the event JSON, attaches notification attribution ids when
     * pushNotificationDrip is true, runs in-app matching, then queues the event for upload and
     * records it in the local store. A null vts or null parameters leaves that key out, because
     * JSONObject.put with a null value removes the mapping.
     */
    private void logEvent(String eventName, JSONObject parameters, Double vts, String vts_currency, boolean pushNotificationDrip) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        try {
            if (!isValidEventName(eventName)) return;

            if ("notification_clicked".equalsIgnoreCase(eventName)) {
                notificationClicked = false;
            }

            JSONObject eventJSON = new JSONObject();

            eventJSON.put("eventName", eventName);
            eventJSON.put("vts", vts);
            // A currency is attached only when it is exactly 3 characters long, for example "USD";
            // any other length is dropped without a message.
            if (vts_currency != null && vts_currency.length() == 3)
                eventJSON.put("vtsCurr", vts_currency);
            eventJSON.put("parameters", parameters);

            Long lastNotificationId = getLastNotificationId();
            // dripPush is added only when the notification still inside its attribution window
            // equals the stored dp preference, which defaults to 0.
            if (lastNotificationId != null && SdkUtils.getLongPref(context, "dp", 0L) == lastNotificationId && pushNotificationDrip) {
                eventJSON.put("dripPush", true);
            }

            if (lastNotificationId != null && pushNotificationDrip) {
                eventJSON.put("notificationId", lastNotificationId);
            }

            Long lastClickedNotId = getLastClickNotificationId();
            if (lastClickedNotId != null && pushNotificationDrip) {
                eventJSON.put("lastClkdNotId", lastClickedNotId);
            }

            // Launch events skip matching here, because trackAppLaunch matches them once in-app
            // campaigns have been fetched.
            boolean isFirstLaunch = eventName.equalsIgnoreCase("app_launched") ||
                    eventName.equalsIgnoreCase("first_app_launched");

            if (tracker != null && !isFirstLaunch) {
                tracker.matchAndDisplay(eventName, parameters);
            }

            addEvent(eventJSON);

            LoggedEvent loggedEvent = new LoggedEvent(eventName, System.currentTimeMillis(), parameters);
            // Every logged event is inserted, and trim runs right after, so the store stays within
            // whatever limit trim enforces.
            eventStore.insert(loggedEvent);
            eventStore.trim();

            SdkUtils.log(LogLevel.DEBUG, "EVENTS", eventJSON.toString());
        } catch (JSONException exception) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "Error in sending events %s", exception);
        }
    }

    /**
     * A null name fails without a message. A name containing a dot, or longer than 64 characters,
     * fails with a developer error. For example, a name of 64 characters passes and one of 65
     * fails.
     */
    private boolean isValidEventName(String eventName) {
        if (eventName == null) {
            return false;
        }
        if (eventName.contains(".")) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "eventName should not contain \".\" ");
        } else if (eventName.length() > 64) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "eventName should be maximum of 64 characters");
        } else {
            return true;
        }
        return false;
    }

    /**
     * A gcmId key produces only a log line; the method does not return there. A null value is
     * stored as JSONObject.NULL, so the attribute is sent as an explicit null instead of being
     * dropped. Values that SdkUtils.isValidValue rejects are ignored.
     */
    private <E> void setUserProperty(String key, E value) {
        if ("gcmId".equals(key)) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "Keys cannot be %s", "gcmId");
        }
        if (value == null) {
            setProfileValue(key, JSONObject.NULL);
        } else if (SdkUtils.isValidValue(value)) {
            setProfileValue(key, value);
        }
    }

    /**
     * A firstLaunchTime of 0 means this is the first launch: the time is recorded and
     * first_app_launched is logged once. app_launched is logged on every call. After in-app
     * campaigns are fetched, first_app_launched is matched at most once ever, and app_launched is
     * matched only if that match did not display.
     */
    private void trackAppLaunch() {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (SdkUtils.getLongPref(context, "firstLaunchTime", 0L) == 0L) {
            SdkUtils.putLongPref("firstLaunchTime", System.currentTimeMillis(), context);
            getInstance(context).logSimpleEvent("first_app_launched");
        }
        getInstance(context).logSimpleEvent("app_launched");

        SdkUtils.refresh(context);
        getInstance(context).setProfileValue("sdkVersion", SdkUtils.getSdkVersion());
        try {
            // The cast needs the application context to be an Application. A ClassCastException is
            // caught by the catch below, along with any fetch error.
            final Application application = (Application) context.getApplicationContext();
            InAppFetcher fetcher = InAppFetcher.getInstance(application);
            fetcher.fetch(true, new FetchCallback<JSONObject>() {

                @Override
                public void onResult(ApiResult<? extends JSONObject> result) {
                    // A failed in-app fetch skips all launch matching for this launch.
                    if (result instanceof ApiResult.Error) {
                        return;
                    }
                    InAppManager tracker = InAppManager.getInstance(application);
                    boolean status = false;
                    InAppPrefs inAppPrefs = new InAppPrefs(application);
                    if (!inAppPrefs.isFirstLaunchInAppMatched()) {
                        status = tracker.matchAndDisplay("first_app_launched", null);
                        inAppPrefs.markFirstLaunchInAppMatched();
                    }
                    if (!status) {
                        tracker.matchAndDisplay("app_launched", null);
                    }
                }
            });
        } catch (Exception e) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Exception in starting intent for fetching inapp : %s", e);
        }
    }

    private Long getLastClickNotificationId() {
        // The default window of 86400 applies only when clickAttributionWindow was never stored.
        return getRecentNotificationId("lastClickNotification", "clickAttributionWindow", 86400L);
    }

    /**
     * Reads a JSON value with id and time saved by storeNotificationId. Returns 0 if the context
     * is gone, and null when nothing is stored, the JSON is bad, or the notification is too old.
     * For example, with time 1000 and window 3600: now 4000 gives 3000 < 3600 and the id is
     * returned; now 4700 gives 3700 and null.
     */
    private Long getRecentNotificationId(final String key, final String windowType, final long defValue) {
        final Context context = contextRef.get();
        if (context == null) {
            return 0L;
        }
        String result = SdkUtils.getPreferences(context).getString(key, "");
        if ("".equals(result)) {
            return null;
        }
        try {
            long window = SdkUtils.getPreferences(context).getLong(windowType, defValue);
            final JSONObject notificationJSON = new JSONObject(result);
            long notificationTime = notificationJSON.optLong("time", 0L);
            if (SdkUtils.getCurrentTime() - notificationTime < window)
                return notificationJSON.optLong("id");
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "JSONException in getting the notification id from preferences");
        }
        return null;
    }

    private Long getLastNotificationId() {
        // The default window of 3600 applies only when attributionWindow was never stored.
        return getRecentNotificationId("lastNotification", "attributionWindow", 3600L);
    }

    /**
     * If pendingDataPoint is empty, a new one is built from the caches. Otherwise the caches are
     * added to the pending payload. For example, pending events [e1] plus cached [e2, e3] give
     * [e1, e2, e3], and a cached profile key overwrites the same pending key. The outer object is
     * rebuilt with the current userId, and the caches are reset only once the result is non-empty.
     */
    private void mergeDataPoint() {

        if (pendingDataPoint.length() == 0) {
            pendingDataPoint = buildDataPoint();
            return;
        }
        JSONObject finalDataPoint = new JSONObject();
        // With nothing cached there is nothing to add, so pendingDataPoint stays as it is.
        if (cachedProfiles.length() == 0 && cachedUserDetails.length() == 0 && cachedEvents.length() == 0) {
            return;
        }
        try {
            JSONObject userDetails = pendingDataPoint.optJSONObject("user_details");
            // The arrays and objects taken from pendingDataPoint are changed in place by the loops
            // below.
            JSONArray events = pendingDataPoint.optJSONArray("events");
            JSONObject profiles = pendingDataPoint.optJSONObject("profiles");

            if (userDetails == null) {
                userDetails = new JSONObject();
            }
            if (events == null) {
                events = new JSONArray();
            }
            if (profiles == null) {
                profiles = new JSONObject();
            }

            for (int i = 0; i < cachedEvents.length(); ++i) {
                events.put(cachedEvents.opt(i));
            }

            for (Iterator<String> iterator = cachedProfiles.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                profiles.put(key, cachedProfiles.opt(key));
            }

            for (Iterator<String> iterator = cachedUserDetails.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                userDetails.put(key, cachedUserDetails.opt(key));
            }

            finalDataPoint.put("userId", getUserId());
            finalDataPoint.put("device", "android");
            finalDataPoint.put("profiles", profiles);
            finalDataPoint.put("user_details", userDetails);
            finalDataPoint.put("events", events);
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEBUG, "Coordinator", "JSONException in merging data point");
        }
        if (finalDataPoint.length() != 0) {
            pendingDataPoint = finalDataPoint;
            resetCachedData();
        }
        SdkUtils.log(LogLevel.DEBUG, TAG, "length of data point after merging : %s", pendingDataPoint.length());
    }

    /**
     * Returns an empty object when all three caches are empty, which the flusher reads as nothing
     * to send. The cache objects go into the payload by reference and are then replaced, so later
     * logging does not change this payload.
     */
    private JSONObject buildDataPoint() {
        JSONObject dataPoint = new JSONObject();

        if (cachedProfiles.length() == 0 && cachedUserDetails.length() == 0 && cachedEvents.length() == 0) {
            return dataPoint;
        }

        try {

            dataPoint.put("userId", getUserId());
            dataPoint.put("device", "android");
            dataPoint.put("profiles", cachedProfiles);
            dataPoint.put("user_details", cachedUserDetails);
            dataPoint.put("events", cachedEvents);

            resetCachedData();
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "JSONException in logging data point");
        }
        SdkUtils.log(LogLevel.DEBUG, TAG, "length of json object : %s", dataPoint.length());
        return dataPoint;
    }

    public void flushDataPoint() {
        // Runs on the caller's thread, under the same monitor as the scheduled runs.
        dataPointFlusher.run();
    }

    public void stopTracking() {
        tracker.removeInAppView();
    }

    public void onStop() {
        // Only persists the caches. It does not flush them.
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        SdkUtils.log(LogLevel.DEBUG, TAG, "onstop");
        saveCachedData(context);
    }

    /**
     * Posts the payload with a 30 timeout and headers carrying the app secret and the package name
     * of the shared instance. A status from 200 to 499 ends the attempt: pendingDataPoint and the
     * saved caches are cleared, so a 400 is discarded while a 503 is kept and sent again.
     * requestInFlight is cleared after every response.
     */
    private void postData(JSONObject toSend) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        HttpRequest request =
                HttpRequest.post(SdkUtils.getDataPointUrl(), toSend)
                        .setTimeout(30)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("appSecret", SdkUtils.getAppSecret(Coordinator.appId))
                        .addHeader("algorithm", "SHA256")
                        .addHeader("Package-Name", Coordinator.instance.packageName)
                        .setListener(new HttpRequest.ResponseListener() {

                            @Override
                            public void onResponse(HttpResponse response) {
                                int statusCode = response.getStatusCode();
                                // Counts errors separately from the status check below, so a 4xx
                                // can increase the count and still clear the payload.
                                if (response.isError()) {
                                    errorCount++;
                                }
                                if (statusCode > 199 && statusCode < 500) {
                                    pendingDataPoint = new JSONObject();
                                    clearCachedData(context);
                                }
                                requestInFlight = false;
                            }
                        });
        // Uses the SdkUtils executor instead of the default serial AsyncTask executor.
        new RequestTask().executeOnExecutor(SdkUtils.getExecutor(), request);
    }

    /**
     * Does nothing useful until setUpSdk has stored both appId and senderId in preferences; until
     * then it only logs a developer error. With checkInterval set, a fetch in the last 43200
     * seconds returns early, before the foreground listener is registered. For example, last fetch
     * at 10000 and now 50000 gives 40000, which is under the limit, so the method returns.
     */
    public void startSession(boolean checkInterval) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        String storedAppId = SdkUtils.getPreferences(context).getString("appId", "");
        String storedSenderId = SdkUtils.getPreferences(context).getString("senderId", "");
        if (!"".equals(storedSenderId) && !"".equals(storedAppId)) {
            appId = storedAppId;
            senderId = storedSenderId;
            SdkUtils.log(LogLevel.SETTINGS, "SETTINGS", "%s: %s\n %s: %s\n %s: %s\n", "appId", appId,
                    "userId", getUserId(),
                    "senderId", senderId);
            if (checkInterval) {
                long lastFetchTime = SdkUtils.getPreferences(context).getLong("lastGetUserDetailsTime", 0L);
                // User details are refreshed at most every 12 hours
                if (SdkUtils.getCurrentTime() - lastFetchTime < 43200L) {
                    return;
                }
            }
            SdkUtils.fetchUserDetails(context);
            SdkUtils.putLongPref("lastGetUserDetailsTime", SdkUtils.getCurrentTime(), context);
            ApplicationStateDetector stateDetector = ApplicationStateDetector.getInstance();
            // When addListener returns true and the app is already in the foreground, no state
            // change will arrive, so the launch is tracked right away.
            if (stateDetector.addListener(foregroundListener) && stateDetector.getState() == ApplicationStateDetector.AppState.FOREGROUND) {
                trackAppLaunch();
            }
            return;
        }
        SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "Please call initializeSdk function in onCreate() method");
    }

    public void setMaxStoredNotifications(long maxNotifications) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Only stores the limit under maxNumStoredNotifications.
        SdkUtils.putLongPref("maxNumStoredNotifications", maxNotifications, context);
    }

    public void setNotificationCount(int count) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        NotificationStore.setNotificationCount(context, count);
    }

    /**
     * A zero or negative window is logged and replaced by 3600. For example,
     * setAttributionWindow(0) stores 3600. getLastNotificationId reads this value.
     */
    public void setAttributionWindow(long window) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (window <= 0) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, TAG, "Invalid Attribution Window");
            window = 3600L;
        }
        SdkUtils.putLongPref("attributionWindow", window, context);
    }

    /**
     * A zero or negative window is logged and replaced by 86400. getLastClickNotificationId reads
     * this value.
     */
    public void setClickAttributionWindow(long window) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (window <= 0) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, TAG, "Invalid Click Attribution Window");
            window = 86400L;
        }
        SdkUtils.putLongPref("clickAttributionWindow", window, context);
    }

    public void registerActivity(Activity activity) {
        // Throws if tracker has not been created by initializeSdk or startForegroundTracking.
        tracker.addHiddenActivity(activity);
    }

    public void attachWebView(WebView webView) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Attaches the bridge to the WebView under the name aiqMobileSdk.
        WebBridge.attach(context, webView, "aiqMobileSdk");
    }

    public void disableDataLogging() {
        loggingEnabled = false;
    }

    public void enablePushStorage() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // setUpSdk sets this preference back to false, so this call has to come after any setup.
        SdkUtils.putBooleanPref("pushNotificationStorageEnabled", Boolean.TRUE, context);
    }

    public JSONArray getInboxItems() {
        Context c = contextRef.get();
        if (c == null) {
            // Returns null, not an empty array, when the context is gone.
            return null;
        }
        return NotificationStore.getNotifications(c);
    }

    public String getNotificationData() {
        Context context = contextRef.get();
        if (context == null) {
            // Returns an empty string when the context is gone.
            return "";
        }
        return NotificationStore.getNotificationData(context);
    }

    public void clearNotificationStore() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        NotificationStore.clear(context);
    }

    /**
     * Returns null once the context is gone. String.valueOf on that null puts the text "null" into
     * recommendation URLs.
     */
    private Long getUserId() {
        if (contextRef.get() == null) {
            return null;
        }
        return SdkUtils.getUserId(contextRef.get());
    }

    @Deprecated
    public void fetchRecommendations(Completion callback) {
        // No filters are given, so the request carries no category filter.
        fetchRecommendationsWithFilter(null, null, null, callback);
    }

    /**
     * Wraps the raw message in a bundle under message, with action QG, and hands it to
     * NotificationJobIntentService for processing off the main thread.
     */
    public void enqueueMessage(String message) {
        Context context = contextRef.get();
        if (context == null) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Skip handling remote message due to lost of context.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("message", message);

        Intent intent = new Intent(context, NotificationJobIntentService.class);
        intent.setAction("QG");
        intent.putExtras(bundle);
        NotificationJobIntentService.enqueue(context, intent);
    }

    /**
     * Returns true only when the push message has a sender, has a message entry, and that entry
     * passes isQgSource. Returning false lets the caller pass the message to other handlers.
     */
    public boolean handleRemoteMessage(RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();
        if (from != null && data != null && data.containsKey("message") && isQgSource(data.get("message").toString())) {
            enqueueMessage(data.get("message").toString());
            return true;
        }
        return false;
    }

    public void logEventWithValue(String eventName, double vts) {
        logEventWithCurrency(eventName, null, vts, null);
    }

    public void logEventWithValueAndCurrency(String eventName, double vts, String currency) {
        logEventWithCurrency(eventName, null, vts, currency);
    }

    /**
     * Saves id and current time as JSON under the given key. getRecentNotificationId reads it back
     * with lastNotification or lastClickNotification and applies the matching attribution window.
     */
    public void storeNotificationId(String notificationKey, long notificationId) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", notificationId);
            jsonObject.put("time", SdkUtils.getCurrentTime());
            SdkUtils.putStringPref(notificationKey, jsonObject.toString(), context);
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEBUG, "Coordinator", "JSONException in setting notification and time");
        }
    }

    /**
     * Logs nothing unless every string passes SdkUtils.isValidString and modelId is positive. The
     * event goes through the static instance, not this one.
     */
    public void logRecommendationClicked(String scenarioId, long modelId, String productId, String recommendationId) {
        if (SdkUtils.isValidString(scenarioId) && modelId > 0 && SdkUtils.isValidString(productId) && SdkUtils.isValidString(recommendationId)) {
            try {
                JSONObject clickBody = new JSONObject();
                clickBody.put("scenario_id", scenarioId)
                        .put("model_id", modelId)
                        .put("product_id", productId)
                        .put("recommendation_id", recommendationId);

                Coordinator.instance.logEventWithParams("recommendation_clicked", clickBody);
            } catch (JSONException e) {
                SdkUtils.log(LogLevel.DEBUG, TAG, "Error Logging Recommendation Clicked", e);
            }
        } else {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Recommendation Clicked: invalid parameters");
        }
    }

    /**
     * Repeating a key overwrites the earlier value. The value is sent with the next flush.
     */
    public <E> void setProfileValue(String profileAttribute, E setValue) {
        try {
            cachedProfiles.put(profileAttribute, setValue);
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "JSONException in logging profile");
        }
    }

    @Deprecated
    public void fetchRecommendationsWithFilter(String filter1, String filter2, String filter3, Completion callback) {

        Uri.Builder uriBuilder = Uri.parse("https://dync.recommendation.example/w/aq_" + Coordinator.appId + "/r").buildUpon()
                .appendQueryParameter("client", "AIQUA")
                .appendQueryParameter("xst", "app_notification")
                .appendQueryParameter("skey", "DEV")
                .appendQueryParameter("crid", "aiqua_notification")
                .appendQueryParameter("cid", Coordinator.appId)
                .appendQueryParameter("uid", String.valueOf(getUserId()));

        String categoryFilter = null;
        if (filter1 != null && !filter1.isEmpty()) {
            if (filter2 != null && !filter2.isEmpty()) {
                filter1 += " > " + filter2;
            }
            if (filter3 != null && !filter3.isEmpty()) {
                filter1 += " > " + filter3;
            }
            categoryFilter = filter1;
        } else if (filter2 != null && !filter2.isEmpty()) {
            if (filter3 != null && !filter3.isEmpty()) {
                filter2 += " > " + filter3;
            }
            categoryFilter = filter2;
        } else if (filter3 != null && !filter3.isEmpty()) {
            categoryFilter = filter3;
        }
        if (categoryFilter != null) {
            JSONObject filterJson = new JSONObject();
            JSONObject categoryJson = new JSONObject();
            try {
                categoryJson.put("key", "category");
                categoryJson.put("op", "eq");
                categoryJson.put("val", categoryFilter);

                JSONArray rulesJson = new JSONArray();
                rulesJson.put(categoryJson);

                filterJson.put("rules", rulesJson);
            } catch (JSONException exception) {
                Log.e("QG: getRecommFilter", "", exception);
            }

            uriBuilder.appendQueryParameter("filter", filterJson.toString());
        }

        final String[] urlList = new String[]{uriBuilder.toString()};
        // Runs in legacy mode, so the callback receives the response's value array.
        new RecommendationTask(callback).execute(urlList);
    }

    @Deprecated
    public void fetchScenarioItems(String scenarioId, JSONObject scenarioParams, final Completion completion) {
        fetchRecommendationsForScenario(scenarioId, null, scenarioParams, new CompletionHandler() {
            @Override
            public void onComplete(JSONObject result) {
                JSONArray items = new JSONArray();
                if (result != null && result.has("items")) {
                    items = result.optJSONArray("items");
                }
                completion.onComplete(items);
            }
        });
    }

    public void fetchRecommendationsWithParams(String scenarioId, JSONObject scenarioParams, CompletionHandler completion) {
        fetchRecommendationsForScenario(scenarioId, null, scenarioParams, completion);
    }

    /**
     * An invalid scenarioId calls the completion with null right away, on the caller's thread.
     * Otherwise each scenario parameter is appended with toString(); a key that fails is logged
     * and skipped, and the others are still sent.
     */
    public void fetchRecommendationsForScenario(String scenarioId, String productId, JSONObject scenarioParams, CompletionHandler completion) {
        if (!SdkUtils.isValidString(scenarioId)) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "invalid scenarioId");
            completion.onComplete(null);
            return;
        }

        Uri.Builder uriBuilder = Uri.parse(String.format("%s/appid/%s/rec/2/sce/%s", "https://api.recommendation.example", Coordinator.appId, scenarioId)).buildUpon()
                .appendQueryParameter("uid", String.valueOf(getUserId()));
        if (productId != null) {
            uriBuilder.appendQueryParameter("pid", productId);
        }
        if (scenarioParams != null) {
            for (Iterator<String> iterator = scenarioParams.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                try {
                    uriBuilder.appendQueryParameter(key, scenarioParams.get(key).toString());
                } catch (JSONException exception) {
                    SdkUtils.log(LogLevel.DEVELOPER_ERRORS, TAG, "Unable to parse QueryParameters:", exception);
                } catch (Exception exception) {
                    SdkUtils.log(LogLevel.DEBUG, TAG, "Error fetching recommendation:", exception);
                }
            }
        }
        final String[] urlList = new String[]{uriBuilder.toString()};

        SdkUtils.log(LogLevel.DEBUG, TAG, "Recommendation URL: " + urlList[0]);
        new RecommendationTask(completion, true).execute(urlList);
    }

    public void logEventWithParams(String eventName, JSONObject parameters) {
        logEventWithCurrency(eventName, parameters, null, null);
    }

    public void logEventWithVts(String eventName, JSONObject parameters, Double vts) {
        logEventWithCurrency(eventName, parameters, vts, null);
    }

    public void logEventWithCurrency(String eventName, JSONObject parameters, Double vts, String currency) {
        // Public logging calls funnel through here with pushNotificationDrip set to true.
        logEvent(eventName, parameters, vts, currency, true);
    }

    @Deprecated
    public void logConversion(String conversionName, JSONObject parameters, Double vts, String currency, String parentEventName, boolean pushNotificationDrip) {

        if (hasValidArrays(parameters)) {
            Pair<JSONObject, Set<JSONArray>> logArrayValues = splitArrayValues(parameters);
            logEventWithCurrency(conversionName, logArrayValues.first, vts, currency);

            parentEventName = (parentEventName == null || parentEventName.equals("")) ? "qg_cvt_" + conversionName : parentEventName;
            logEventsFromArrays(parentEventName, logArrayValues.second, pushNotificationDrip);
        }
    }

    /**
     * True when every element is a JSONObject that isFlatObject accepts. An empty array counts as
     * flat.
     */
    public boolean isFlatObjectArray(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); ++i) {
                Object object = jsonArray.get(i);
                if (object instanceof JSONObject) {
                    if (!isFlatObject((JSONObject) object)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        } catch (JSONException exception) {
            Log.e("d", "", exception);
            return false;
        }
        return true;
    }

    /**
     * True when no value is a JSONObject or JSONArray. An empty object counts as flat.
     */
    public boolean isFlatObject(JSONObject jsonObject) {
        try {
            for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                Object object = jsonObject.get(iter.next());
                if (object instanceof JSONObject || object instanceof JSONArray) {
                    return false;
                }
            }
        } catch (JSONException exception) {
            Log.e("d", "", exception);
            return false;
        }
        return true;
    }

    /**
     * True only when at least one value is a flat object array and no value is an object or a
     * non-flat array. For example, {"a":1} gives false and {"a":[]} gives true.
     */
    public boolean hasValidArrays(JSONObject jsonObject) {
        try {
            boolean containsArray = false;
            for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                Object object = jsonObject.get(iter.next());
                if (object instanceof JSONArray) {
                    if (!isFlatObjectArray((JSONArray) object)) {
                        return false;
                    }
                    containsArray = true;
                }
                if (object instanceof JSONObject) {
                    return false;
                }
            }
            return containsArray;
        } catch (JSONException exception) {
            Log.e("d", "", exception);
            return false;
        }
    }

    /**
     * Keys are sorted first, so the set receives arrays in key order, and LinkedHashSet keeps that
     * order for logEventsFromArrays. Flat object arrays are stored as strings in the returned
     * object; other arrays stay as JSONArray. Returns null on a JSONException.
     */
    Pair<JSONObject, Set<JSONArray>> splitArrayValues(JSONObject log) {
        try {
            JSONObject th_log = new JSONObject();
            Set<JSONArray> set = new LinkedHashSet<>();
            Iterator<String> iter = log.keys();

            // Keys are processed in sorted order
            List<String> keys = new ArrayList<>();
            while (iter.hasNext()) {
                keys.add(iter.next());
            }
            Collections.sort(keys);

            for (String key : keys) {
                Object object = log.get(key);
                if (object instanceof JSONArray) {
                    if (isFlatObjectArray((JSONArray) object)) {
                        set.add((JSONArray) object);
                        object = object.toString();
                    }
                }
                th_log.put(key, object);
            }
            return new Pair<>(th_log, set);
        } catch (JSONException exception) {
            Log.e("d", "", exception);
            return null;
        }
    }

    public void setFirstName(String firstName) {
        setUserProperty("first_name", firstName);
    }

    public void setLastName(String lastName) {
        setUserProperty("last_name", lastName);
    }

    public void setCity(String city) {
        setUserProperty("city", city);
    }

    public void setDayOfBirth(int day) {
        // The int is autoboxed to Integer before SdkUtils.isValidValue checks it.
        setUserProperty("day_of_birth", day);
    }

    public void setMonthOfBirth(int month) {
        setUserProperty("month_of_birth", month);
    }

    public void setYearOfBirth(int year) {
        setUserProperty("year_of_birth", year);
    }

    public void setName(String name) {
        setUserProperty("name", name);
    }

    @SuppressWarnings("unchecked")
    public <E> void setCustomProperty(String key, E value) {
        setUserProperty(key, value);
    }

    public void setEmail(String email) {
        setUserProperty("email", email);
    }

    public void setUserId(String userId) {
        setUserProperty("user_id", userId);
    }

    public void setPhoneNumber(String phoneNo) {
        setUserProperty("phoneNo", phoneNo);
    }

    public void setUtmCampaign(String utmCampaign) {
        setUserProperty("utmCampaign", utmCampaign);
    }

    public void setUtmContent(String utmContent) {
        setUserProperty("utmContent", utmContent);
    }

    public void setUtmMedium(String utmMedium) {
        setUserProperty("utmMedium", utmMedium);
    }

    public void setUtmSource(String utmSource) {
        setUserProperty("utmSource", utmSource);
    }

    public void setUtmTerm(String utmTerm) {
        setUserProperty("utmTerm", utmTerm);
    }

    /**
     * Merges keys into the cache, with new values replacing existing ones. This method takes no
     * lock.
     */
    public void setUserDetails(JSONObject user_details) {
        try {
            for (Iterator<String> iter = user_details.keys(); iter.hasNext(); ) {
                String key = iter.next();
                cachedUserDetails.put(key, user_details.get(key));
            }
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "JSONException in logging userDetails");
        }
    }

    /**
     * Adds a uuid and a qgts timestamp, then appends while fewer than 100 events are cached. At
     * 100, the flusher runs in place of the append. This uses the same monitor as the flusher, and
     * Java monitors are reentrant, so that nested run does not block.
     */
    public void addEvent(JSONObject event) {
        synchronized (dataPointFlusher) {
            try {
                event.put("uuid", UUID.randomUUID().toString());
                event.put("qgts", SdkUtils.getCurrentTime());
                if (cachedEvents.length() < 100) {
                    cachedEvents.put(event);
                } else {
                    dataPointFlusher.run();
                }
            } catch (JSONException e) {
                SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "JSONException in logging event");
            }
        }
    }

    public void logException(JSONObject exception) {
        // Sent as a normal event named qg_exception, with the exception JSON as its parameters.
        logEventWithCurrency("qg_exception", exception, null, null);
    }

    public void logSimpleEvent(String eventName) {
        logEventWithCurrency(eventName, (JSONObject) null, null, null);
    }

    /**
     * Clears caches, preferences, in-app state, inbox and event history, while keeping the sub
     * type, sub version, appId and senderId. It then fetches user details and in-app campaigns
     * again. Holds the instance lock and needs tracker to be set.
     */
    public synchronized void resetAll() {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        InAppPrefs inAppPrefs = new InAppPrefs(context);
        // Read before clearPreferences so these values can be written back once the reset
        // finishes.
        String subType = inAppPrefs.getSubType();
        String subVersion = inAppPrefs.getSubVersion();

        resetCachedData();
        clearCachedData(context);
        inAppPrefs.clearPreferences();
        tracker.clearState();
        NotificationJobIntentService.resetState();
        AiqInbox.clearAiqInbox();
        AiqInbox.loadInboxes(context);
        eventStore.clearAll();
        // The ids are written back so that a later startSession still finds both in preferences.
        SdkUtils.putStringPref("appId", appId, context);
        SdkUtils.putStringPref("senderId", senderId, context);
        SdkUtils.log(LogLevel.SETTINGS, "SETTINGS", "%s: %s\n %s: %s\n %s: %s\n", "appId", appId,
                "userId", SdkUtils.loadUserId(context),
                "senderId", senderId);

        inAppPrefs.saveSubType(subType);
        inAppPrefs.saveSubVersion(subVersion);

        SdkUtils.refresh(context);
        Coordinator.getInstance(context).setProfileValue("sdkVersion", SdkUtils.getSdkVersion());
        SdkUtils.fetchUserDetails(context);
        // Resets the throttle timestamp, so a throttled startSession will not fetch again for 12
        // hours.
        SdkUtils.putLongPref("lastGetUserDetailsTime", SdkUtils.getCurrentTime(), context);

        InAppFetcher inAppFetcher = InAppFetcher.getInstance((Application)context.getApplicationContext());
        inAppFetcher.fetchInApps(true);
    }
}
