/*
 * Static helpers shared across the SDK. All persisted values go through one private
 * SharedPreferences file, written with apply, so reads in the same process see new values at once
 * while the disk write is async. The class also holds a lazily built single-thread scheduler and
 * executor for background work, the user-id logic, logging gated on the "aiqua" tag, SHA-256 hex
 * hashing, JSON-to-Bundle conversion and dp/px conversion.
 */
package com.minevel.aiqua.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.minevel.aiqua.sdk.internal.HttpRequest;
import com.minevel.aiqua.sdk.internal.HttpResponse;
import com.minevel.aiqua.sdk.repo.InAppPrefs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers of the SDK: preferences, time, user id, logging, URLs and unit conversion.
 */
public class SdkUtils {
    private static final String TAG = "SdkUtils";
    private static final String PREFS_NAME = "com.minevel.aiqua.sdk";
    private static final String USERS_HOST = "https://users.api-host.example";

    static ScheduledFuture<?> scheduledFuture;
    private static ScheduledExecutorService scheduler;
    private static ExecutorService executor;

    /**
     * One lazily created single thread serves all scheduled SDK work, so tasks never overlap and a
     * slow one delays the rest.
     */
    static synchronized ScheduledExecutorService getScheduler() {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        return scheduler;
    }

    /**
     * A separate single-thread executor runs one-off requests, such as user details and one-shot
     * push booster fetches, in submission order.
     */
    static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static void log(LogLevel level, String tag, String format, Object... args) {
        String text;
        try {
            // Formatting runs only when arguments are given, so a message with a literal % and no
            // arguments prints as is. A bad format falls back to the raw text instead of throwing.
            text = args.length == 0 ? format : String.format(Locale.ENGLISH, format, args);
        } catch (Exception e) {
            text = format;
        }
        if (level == LogLevel.DEVELOPER_ERRORS) {
            Log.e(tag, text);
        } else if (Log.isLoggable("aiqua", Log.DEBUG)) {
            Log.d(tag, text);
        }
    }

    public static void logException(Exception e, String tag, String message) {
        Log.w(tag, message, e);
    }

    public static String getSdkVersion() {
        return "1.0.0";
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringPref(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putBooleanPref(String key, Boolean value, Context context) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putLongPref(String key, long value, Context context) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static String getStringPref(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static String getStringPreference(Context context, String key) {
        return getStringPref(context, key, "");
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void savePreference(String key, Object value, Context context) {
        putPreference(key, value, context);
    }

    /**
     * Only Boolean and Long keep their type; anything else is stored as String.valueOf, so 5 is
     * stored as "5" and null as "null".
     */
    public static <T> void putPreference(String key, T value, Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPreference(Context context, String key, T defValue) {
        SharedPreferences prefs = getPreferences(context);
        // An absent key gives defValue itself, even a null one.
        if (!prefs.contains(key)) {
            return defValue;
        }
        // The reader is chosen by defValue's type, which must match the stored type, because
        // SharedPreferences throws ClassCastException when a key holds another type. Any other
        // default type reads the value as a string.
        if (defValue instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defValue));
        } else if (defValue instanceof Long) {
            return (T) Long.valueOf(prefs.getLong(key, (Long) defValue));
        }
        return (T) prefs.getString(key, String.valueOf(defValue));
    }

    public static void clearPreferences(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    /** Seconds since the epoch. */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Milliseconds since the epoch, the unit of the campaigns' startTime and endTime. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Asks Firebase for the current FCM token and puts it into the profile as gcmId. */
    public static void refresh(final Context context) {
        // Only the synchronous call is covered by the catch, such as Firebase not being
        // initialized; the listener runs later and only when a token is delivered.
        try {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                putStringPref("gcmId", token, context);
                Coordinator.getInstance(context).setProfileValue("gcmId", token);
            });
        } catch (Exception e) {
            log(LogLevel.DEBUG, TAG, "FCM token not available: %s", e);
        }
    }

    /** Fetches the user's details; the server may assign the user id the SDK uses from then on. */
    public static void fetchUserDetails(final Context context) {
        // The URL is built on the calling thread, where loadUserId may create and store a new id
        // that the request then carries.
        final String url = USERS_HOST + "/user-details?appId=" + getStringPreference(context, "appId")
                + "&userId=" + loadUserId(context);
        getExecutor().execute(() -> {
            HttpResponse response = HttpRequest.get(url).setTimeout(30).execute();
            if (response.getStatusCode() != 200) {
                return;
            }
            try {
                long userId = new JSONObject(response.getBody()).optLong("userId", 0L);
                // A missing, zero or negative userId leaves the stored id alone; a positive one
                // replaces it for all later calls.
                if (userId > 0) {
                    putLongPref("userId", userId, context);
                }
            } catch (JSONException e) {
                log(LogLevel.DEBUG, TAG, "Invalid user details: %s", e);
            }
        });
    }

    public static Long getUserId(Context context) {
        return loadUserId(context);
    }

    /** The stored user id; a new random one is made when none is stored (first run, or after a reset). */
    public static synchronized Long loadUserId(Context context) {
        long userId = getLongPref(context, "userId", 0L);
        if (userId == 0L) {
            // The mask clears the sign bit and the OR sets the lowest bit, so the id is always
            // positive, odd and never 0. A draw of 0 becomes 1, and a draw of -2 becomes
            // Long.MAX_VALUE. Because 0 marks "none stored", a new id is never mistaken for a
            // missing one, and the synchronized method keeps two threads from creating two ids.
            userId = (new SecureRandom().nextLong() & Long.MAX_VALUE) | 1L;
            putLongPref("userId", userId, context);
            new InAppPrefs(context).saveUserIdCreateTime(System.currentTimeMillis());
        }
        return userId;
    }

    public static boolean isValidValue(Object value) {
        // Strings, numbers and booleans are accepted; any other type is reported as a developer
        // error and rejected.
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return true;
        }
        log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "Invalid value type: %s", value.getClass().getName());
        return false;
    }

    public static boolean isValidString(String value) {
        // A string of only whitespace counts as invalid, the same as null or empty.
        return value != null && !value.trim().isEmpty();
    }

    public static String getDataPointUrl() {
        return USERS_HOST + "/data-point";
    }

    public static String getAppSecret(String appId) {
        // A null app id is hashed as an empty string; the same app id always gives the same
        // 64-character hex value.
        return sha256Hash(appId == null ? "" : appId);
    }

    /** Reads an Android system property, "" when unset. */
    public static String getSystemProperty(String name) {
        try {
            // SystemProperties is not part of the public SDK, so it is reached by reflection, and
            // any failure, including an access restriction, gives "".
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, name, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics, so no Context is needed: at density 2.625, 10 dp is
        // 26.25 and rounds to 26 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pixelsToDp(Context context, int px) {
        // Uses the context's density and rounds: at density 2.625, 26 px is about 9.9 and rounds
        // to 10 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int convertMargin(Context context, int px) {
        // Returns the margin in dp for a pixel value, through pixelsToDp.
        return pixelsToDp(context, px);
    }

    public static Bundle jsonToBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // org.json parses a whole number that fits in an int as Integer and a larger one as
            // Long, so 5 lands as an int and 5000000000 as a long, while 1.5 is a Double.
            Object value = json.get(key);
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof JSONObject) {
                // Nested objects become nested Bundles through recursion.
                bundle.putBundle(key, jsonToBundle((JSONObject) value));
            } else if (value != JSONObject.NULL) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }

    public static String sha256Hash(String text) {
        try {
            // The text is hashed as UTF-8 bytes and rendered as 64 lowercase hex characters, two
            // for each digest byte.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ENGLISH, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm on the platform, so this branch would mean a broken
            // runtime and is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
