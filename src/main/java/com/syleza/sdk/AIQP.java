/*
 * Caches server-supplied personalization values and returns them per activity, falling back to
 * caller defaults. The cache is keyed by namespace, type and field. initialize starts a background
 * thread and loads the last saved response from shared preferences into the cache. It then posts a
 * runnable that fetches new config over HTTP, replaces and saves the cache, or clears both on a
 * 204 response. Instances are cached per key and hold only a namespace; their typed getters call
 * the static getValue, which can report missing keys back to the server. All other state is static
 * and shared by every instance.
 */
package com.syleza.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.minevel.aiqua.sdk.AppInfo;
import com.minevel.aiqua.sdk.Coordinator;
import com.minevel.aiqua.sdk.LogLevel;
import com.minevel.aiqua.sdk.SdkUtils;
import com.minevel.aiqua.sdk.internal.HttpRequest;
import com.minevel.aiqua.sdk.internal.HttpResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIQP {
    /**
     * Default for both stored settings. A device that has never synced therefore reads 300 as its
     * last sync time.
     */
    private static final long AIQP_SETTINGS_DEFAULT_SYNC_DELAY = 300;
    private static final String AIQP_SETTINGS_LAST_SYNC_TIME = "AIQP_SETTINGS_LAST_SYNC_TIME";
    private static final String AIQP_SETTINGS_SYNC_DELAY = "AIQP_SETTINGS_SYNC_DELAY";
    /**
     * System property read by isAdbPropSet. The value "ENABLE" turns on developer mode, which
     * enables missing-key reporting and a shorter sync delay.
     */
    private static final String SERVICE_AIQP_CONFIG_CONTEXT = "debug.AIQP_DEVELOPER_MODE";
    private static final String ENABLE_SERVICE_AIQP_CONFIG_CONTEXT = "ENABLE";
    private static final String AIQP_SETTINGS_DISABLE = "AIQP_SETTINGS_DISABLE";

    private static final String LOG_TAG = "AIQP";
    /**
     * Flat map from "namespace``|``type``|``field" to a value. loadToConfig replaces the map with
     * a new one and does not merge into it.
     */
    private static HashMap<String, String> configContextCache = new HashMap<>();
    /**
     * One instance per key. The enableVersion passed on the first request for a key decides that
     * instance's namespace for good.
     */
    private static final HashMap<String, AIQP> aiqpCache = new HashMap<>();
    private static boolean initialized = false;
    private static Handler handler;
    private static HandlerThread handlerThread;
    private static int appVerCode = -1;
    private static String appVerName = "Nothing";
    /**
     * Weak, so the SDK does not keep the Context alive. It is replaced on every initialize call.
     */
    private static WeakReference<Context> globalContextReference;
    private static Runnable fetchConfigRunnable;
    private static boolean isReportingEnabled = false;
    private final String namespace;


    /**
     * With enableVersion true, appVerName "2.1" and activity "Main", the namespace is
     * "2.1``|``Main". appVerName is read when the instance is built, so instances created before
     * initialize use "Nothing".
     */
    private AIQP(String activityName, Boolean enableVersion) {
        if (enableVersion) {
            activityName = appVerName + "``|``" + activityName;
        }
        this.namespace = activityName;
    }

    private static void disableConfigContextReporting() {
        isReportingEnabled = false;
    }

    private static void enableConfigContextReporting() {
        isReportingEnabled = true;
    }

    private static HttpResponse fetchConfigContextFromServer(Context context) {
        SharedPreferences sharedPref = SdkUtils.getPreferences(context);
        String appId = sharedPref.getString("appId", "");
        String userId = Long.toString(SdkUtils.getUserId(context));

        String URL_INVOKE = "https://config.syleza.com/api/v1.0/user_config?os=android&verNo=%s&appId=%s&userId=%s&appVerName=%s";
        // The int appVerCode is formatted through %s like the strings. A missing appId is sent as
        // an empty value.
        return HttpRequest.get(String.format(URL_INVOKE, appVerCode, appId, userId, appVerName)).setTimeout(3).execute();

    }

    private static long getAIQPSettings(String setting, Context context) {
        return SdkUtils.getPreferences(context).getLong(setting, AIQP_SETTINGS_DEFAULT_SYNC_DELAY);
    }

    public static HashMap<String, String> getAllPersonalizedConfigs() {
        // Returns the current map itself. After a later reload replaces the map, a reference held
        // by the caller no longer sees updates.
        return configContextCache;
    }

    public static AIQP getConfigContext(Activity activityContext) {
        return getConfigContext(activityContext, true);
    }

    public static AIQP getConfigContext(Activity activityContext, Boolean enableVersion) {
        // A null activity falls back to one shared key, so all such callers share one instance.
        String key = "INVALID_ACTIVITY";
        if (activityContext == null) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, LOG_TAG, "Please provide a valid activity");
        } else {
            // Uses the activity's fully qualified class name as the key.
            key = activityContext.getComponentName().getClassName();
        }
        return getGlobalConfigContext(key, enableVersion);
    }

    public static AIQP getConfigContext(String activityContext, Boolean enableVersion) {
        return getGlobalConfigContext(activityContext, enableVersion);
    }

    private static AIQP getGlobalConfigContext(String key, Boolean enableVersion) {
        if (!aiqpCache.containsKey(key)) {
            aiqpCache.put(key, new AIQP(key, enableVersion));
        }
        return aiqpCache.get(key);
    }


    private static String getKey(String activityName, String type, String field) {
        // For example, ("Main", "color", "bg") gives "Main``|``color``|``bg", the same form
        // loadToConfig writes.
        return activityName + "``|``" + type + "``|``" + field;
    }


    private static long getLastSyncTime(Context context) {
        return getAIQPSettings(AIQP_SETTINGS_LAST_SYNC_TIME, context);
    }

    private static long getSyncDelay(Context context) {
        return getAIQPSettings(AIQP_SETTINGS_SYNC_DELAY, context);
    }

    public static String getValue(String namespace, String field, String type, String defaultValue) {

        String key = getKey(namespace, type, field);
        SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "configContextCacheis ::%s", configContextCache.toString());
        // A key that maps to null counts as missing and gets the default.
        if ((configContextCache != null && configContextCache.containsKey(key) && configContextCache.get(key) != null)) {
            SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "Keyis; %s", key);
            return configContextCache.get(key);
        } else {
            if (configContextCache == null) {
                SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "ConfigContextCache is null");
            } else {
                SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "KeyMissing %s", !configContextCache.containsKey(key));
                SdkUtils.log(LogLevel.AIQP, LOG_TAG, "KeyMissing %s", key);
            }
                /* Report the missing key */
            try {
                JSONObject eventJSON = new JSONObject()
                        .put("key", field)
                        .put("type", type);
                JSONArray jsonarray = new JSONArray().put(eventJSON);
                JSONObject configContextJSON = new JSONObject()
                        .put("device", "android")
                        .put("configInfo", new JSONObject().put(namespace, jsonarray));
                if (globalContextReference != null) {
                    Context context = globalContextReference.get();
                    if (context != null) {
                        reportConfigContext(context, configContextJSON);
                    }
                }
            } catch(JSONException e){
                Log.e(LOG_TAG, e.getMessage());
            }
        }
        // Reached on any miss, including when building the report JSON fails.
        return defaultValue;
    }

    public static void initialize(final Context context) {
        // The thread and handler are created once and reused by every later initialize call.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("AIQP_Thread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        if(fetchConfigRunnable == null) {
            // Built once. The disable-preference check uses the context captured from the first
            // initialize call, while the rest of the run uses whatever context the global
            // reference holds at that time.
            fetchConfigRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!SdkUtils.getBooleanPreference(context, AIQP_SETTINGS_DISABLE, false)) {
                        Context context = globalContextReference.get();
                        if(context == null)
                            return;
                        // Read here only for the log line at the end of the run.
                        long settingHandler = getSyncDelay(context);
                        SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "calling server for new data");

                        HttpResponse response = fetchConfigContextFromServer(context);
                        // Transport errors and statuses other than 200 and 204 leave the cache
                        // unchanged, but the last sync time is still updated.
                        if (!response.isError()) {
                            if (response.getStatusCode() == 200) {
                                try {
                                    SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "responseText: %s", response.getBody());
                                    JSONObject responseJSON = new JSONObject(response.getBody());
                                    save(responseJSON, context);
                                } catch (JSONException e) {
                                    SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "exception: %s", e);
                                }
                            } else {
                                if (response.getStatusCode() == 204) {
                                    // Clears both the memory cache and the stored copy, so the
                                    // next loadConfig reads "{}" and starts empty.
                                    configContextCache.clear();
                                    SdkUtils.getPreferences(context).edit().remove("AIQP_CONFIG").apply();
                                }
                            }
                        }
                        // Stored in milliseconds after every fetch attempt that passes the disable
                        // check.
                        setLastSyncTime(context);
                        SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "settingHandler: %s", settingHandler);
                    }
                }
            };
        }
        // Updated before the initialized check, so repeated calls still switch the context the
        // runnable uses.
        globalContextReference = new WeakReference<>(context);
        if (initialized) {
            SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "Already initialized");
            return;
        }
        if (isAdbPropSet()) {
            enableConfigContextReporting();
            // The stored delay is capped at 5: a stored 300 becomes 5, while a stored 2 stays 2.
            // Outside developer mode the delay is reset to 300.
            setSyncDelay(context, Math.min(getSyncDelay(context), 5L));
            SdkUtils.log(LogLevel.AIQP, LOG_TAG, "Enabled developer mode for Personalization");
        } else {
            disableConfigContextReporting();
            setSyncDelay(context, AIQP_SETTINGS_DEFAULT_SYNC_DELAY);
        }

        Context cntx = context.getApplicationContext();

        SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "Not Initialized");
        try {
            Context c = globalContextReference.get();
            // If the context is already collected, this returns before initialized is set, so the
            // next call runs the whole setup again.
            if(c == null)
                return;
            JSONObject appInfo = AppInfo.get(c);
            // A null appInfo gives a version code of 0 and an empty version name. An appInfo
            // without those fields gives -1 and the package name instead.
            appVerCode = (appInfo != null) ? appInfo.optInt("verCode", -1) : 0;
            appVerName = (appInfo != null) ? appInfo.optString("verName", cntx.getPackageName()) : "";
        } catch(JSONException e){
            Log.e(LOG_TAG, e.getMessage());
        }
        loadConfig(cntx);
        long now = System.currentTimeMillis(), lastSyncTime = getLastSyncTime(cntx);
        SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "now - lastSyncTime: %s", (now - lastSyncTime) / 1000);
        // Runs the fetch once on the background thread. Nothing shown here posts it again.
        handler.post(fetchConfigRunnable);
        initialized = true;
    }

    private static boolean isAdbPropSet() {
        return ENABLE_SERVICE_AIQP_CONFIG_CONTEXT.equals(SdkUtils.getSystemProperty(SERVICE_AIQP_CONFIG_CONTEXT));
    }

    private static boolean isConfigContextReportEnabled() {
        return isReportingEnabled;
    }

    private static void loadConfig(Context context) {
        SharedPreferences sharedPref = SdkUtils.getPreferences(context);
        // With nothing stored, "{}" loads as an empty cache.
        String configData = sharedPref.getString("AIQP_CONFIG", "{}");
        try {
            JSONObject config = new JSONObject(configData);
            loadToConfig(config);
            SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "Loading config: %s", configContextCache);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Expects {"<activity>":{"data":[{"key":k,"type":t,"value":{t:v}}]}}, and skips any "campaign"
     * entry. For example, {"Main":{"data":[{"key":"bg","type":"color","value":{"color":"#fff"}}]}}
     * stores "Main``|``color``|``bg" as "#fff". A bad data element is skipped, but a top-level
     * entry that is not an object with a "data" array throws and leaves the old cache in place.
     */
    private static void loadToConfig(JSONObject configCamp) throws JSONException {
        if (configCamp == null)
            return;
        HashMap<String, String> tempconfig = new HashMap<>();
        Iterator<String> keysItr = configCamp.keys();
        String key;
        while (keysItr.hasNext()) {
            key = keysItr.next();
            if ("campaign".equals(key)) {
                continue;
            }
            JSONObject configActivity = configCamp.getJSONObject(key);
            JSONArray data = configActivity.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject ele = data.getJSONObject(i);
                try {
                    String name = ele.getString("key");
                    String type = ele.getString("type");
                    String value = ele.getJSONObject("value").getString(type);
                    tempconfig.put(getKey(key, type, name), value);
                } catch (JSONException e) {
                    SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "Not in proper format", ele.toString());
                }
            }
        }
        SdkUtils.log(LogLevel.DEBUG, LOG_TAG, "tempconfig: %s", tempconfig.toString());
        // The map is filled off to the side and swapped in whole, so readers see either the old
        // map or the complete new one.
        configContextCache = tempconfig;
    }

    private static void reportConfigContext(final Context context, final JSONObject eventJSON) {
        // A report is sent if reporting was enabled at initialize, or if the property is set right
        // now.
        if (isConfigContextReportEnabled() || isAdbPropSet()) {
            new AsyncTask<JSONObject, Void, HttpResponse>() {
                @Override
                protected HttpResponse doInBackground(JSONObject... params) {

                    SharedPreferences sharedPref = SdkUtils.getPreferences(context);
                    String appId = sharedPref.getString("appId", "");

                    String URL_INVOKE = "https://config.syleza.com/api/v1.0/user_config/info";
                    String url = URL_INVOKE + "?userId=" + Long.toString(SdkUtils.getUserId(context));

                    // Runs on an AsyncTask worker thread. onPostExecute does nothing further with
                    // the response.
                    return HttpRequest.post(url, params[0])
                            .addHeader("appId", appId)
                            .addHeader("appSecret", SdkUtils.getAppSecret(Coordinator.appId))
                            .addHeader("algorithm", "SHA256")
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Accept-Encoding", "application/json")
                            .execute();
                }

                @Override
                protected void onPostExecute(HttpResponse response) {
                    super.onPostExecute(response);
                }

            }.execute(eventJSON);
        }
    }

    private static void save(JSONObject configResponse, Context context) throws JSONException {
        // The response is parsed into the cache before it is stored, so a response that fails to
        // parse is never saved.
        loadToConfig(configResponse);
        SdkUtils.putStringPref("AIQP_CONFIG", configResponse.toString(), context);
    }

    private static void setAIQPSettings(String setting, long value, Context context) {
        SdkUtils.putLongPref(setting, value, context);
    }

    private static void setLastSyncTime(Context context) {
        setAIQPSettings(AIQP_SETTINGS_LAST_SYNC_TIME, System.currentTimeMillis(), context);
    }

    public static void setPersonalizationDisabledStatus(boolean value, Context context) {
        // Read at the start of each fetch run. When true, both the fetch and the last-sync update
        // are skipped.
        SdkUtils.putBooleanPref(AIQP_SETTINGS_DISABLE, value, context);
    }

    private static void setSyncDelay(Context context, long value) {
        setAIQPSettings(AIQP_SETTINGS_SYNC_DELAY, value, context);
    }


    /**
     * The typed getters differ only in the type string, which must match the "type" values in the
     * server data.
     */
    public String getColor(String key, String defaultValue) {
        return getValue(namespace, key, "color", defaultValue);
    }


    public String getDeepLink(String key, String defaultValue) {
        return getValue(namespace, key, "deepLink", defaultValue);
    }


    public String getImageUrl(String key, String defaultValue) {
        return getValue(namespace, key, "imageUrl", defaultValue);
    }

    public String getText(String key, String defaultValue) {
        return getValue(namespace, key, "text", defaultValue);
    }


}
