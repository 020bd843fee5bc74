/*
 * Keeps the stored pushes as one JSON array string in the SDK preferences under
 * "storedNotifications", with index 0 the newest. Every method reads and rewrites the whole array
 * while holding the class lock, so concurrent adds and removes in one process do not lose each
 * other's changes. A stored string that does not parse reads as an empty list.
 */
package com.minevel.aiqua.sdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pushes received while storage is enabled, newest first, at most maxNumStoredNotifications
 * of them, kept in the SDK preferences.
 */
public class NotificationStore {
    private static final String KEY = "storedNotifications";

    /**
     * The new payload goes first and older entries are copied until the limit is reached. With a
     * limit of 10 and 10 stored, the newest 9 old ones are kept and the last is dropped. A limit
     * of 0 or less keeps just the new payload.
     */
    static synchronized void add(Context context, JSONObject payload) {
        JSONArray stored = getNotifications(context);
        long max = SdkUtils.getLongPref(context, "maxNumStoredNotifications", 10L);
        JSONArray updated = new JSONArray().put(payload);
        for (int i = 0; i < stored.length() && updated.length() < max; i++) {
            updated.put(stored.opt(i));
        }
        SdkUtils.putStringPref(KEY, updated.toString(), context);
    }

    /** Removes the stored notification at index. */
    public static synchronized void setNotificationCount(Context context, int index) {
        JSONArray stored = getNotifications(context);
        // An index out of range leaves the store unchanged. JSONArray.remove shifts the later
        // entries down by one.
        if (index >= 0 && index < stored.length()) {
            stored.remove(index);
            SdkUtils.putStringPref(KEY, stored.toString(), context);
        }
    }

    public static synchronized JSONArray getNotifications(Context context) {
        try {
            return new JSONArray(SdkUtils.getStringPref(context, KEY, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static String getNotificationData(Context context) {
        return getNotifications(context).toString();
    }

    public static synchronized void clear(Context context) {
        // Writes an empty array rather than removing the key, which reads the same as never
        // stored.
        SdkUtils.putStringPref(KEY, "[]", context);
    }
}
