/*
 * fetchInboxMessages downloads the list on a worker thread. store rebuilds the inboxes map from
 * it, and the raw array is saved under PREF_KEY; loadInboxes rebuilds the map from that saved
 * copy. Inside this class the map is only touched within synchronized (inboxes). The callback
 * always receives a snapshot array on the main thread, even when the request failed.
 */
package com.syleza.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.minevel.aiqua.sdk.SdkUtils;
import com.minevel.aiqua.sdk.internal.HttpRequest;
import com.minevel.aiqua.sdk.internal.HttpResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message of the user's server-side inbox. The fetched inboxes are kept in memory by id and in
 * the SDK preferences; at most recordLimit of them are fetched.
 */
public class AiqInbox {
    public enum Status { UNREAD, READ, DELETED }

    public interface FetchCallback {
        void onFetched(AiqInbox[] inboxes);
    }

    private static final String PREF_KEY = "aiqInboxes";
    public static final Map<String, AiqInbox> inboxes = new LinkedHashMap<>();
    public static int recordLimit = 10;

    public final String id;
    public Status status;
    /** The inbox message as the server sent it. */
    public final JSONObject data;

    private AiqInbox(JSONObject data) {
        this.id = data.optString("id");
        this.data = data;
        Status parsed;
        try {
            // A missing status reads as UNREAD. valueOf is case-sensitive, so any value that is
            // not exactly an enum name, such as "read", also becomes UNREAD.
            parsed = Status.valueOf(data.optString("status", "UNREAD"));
        } catch (IllegalArgumentException e) {
            parsed = Status.UNREAD;
        }
        this.status = parsed;
    }

    public static void fetchInboxMessages(Context context, final FetchCallback callback) {
        final Context appContext = context.getApplicationContext();
        final String url = "https://users.api-host.example/inbox?appId=" + SdkUtils.getStringPreference(appContext, "appId")
                + "&userId=" + SdkUtils.getUserId(appContext) + "&limit=" + recordLimit;
        new Thread(() -> {
            HttpResponse response = HttpRequest.get(url).setTimeout(30).execute();
            // Any status other than 200 leaves the map as it was, and the callback still receives
            // its current contents.
            if (response.getStatusCode() == 200) {
                try {
                    JSONArray list = new JSONObject(response.getBody()).optJSONArray("inboxes");
                    // A body with no inboxes array counts as empty: the map is cleared and "[]" is
                    // saved.
                    store(list == null ? new JSONArray() : list);
                    SdkUtils.putStringPref(PREF_KEY, list == null ? "[]" : list.toString(), appContext);
                } catch (JSONException e) {
                    SdkUtils.logException(e, "AiqInbox", "Invalid inbox response");
                }
            }
            final AiqInbox[] result;
            // The map is copied under the lock so that later fetches or clears cannot change the
            // array the callback receives.
            synchronized (inboxes) {
                result = inboxes.values().toArray(new AiqInbox[0]);
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onFetched(result));
        }, "AiqInbox").start();
    }

    /** Restores the inboxes kept from the last fetch. */
    public static void loadInboxes(Context context) {
        SharedPreferences prefs = SdkUtils.getPreferences(context);
        try {
            store(new JSONArray(prefs.getString(PREF_KEY, "[]")));
        } catch (JSONException e) {
            SdkUtils.logException(e, "AiqInbox", "Invalid stored inboxes");
        }
    }

    public static void clearAiqInbox() {
        synchronized (inboxes) {
            inboxes.clear();
        }
    }

    private static void store(JSONArray list) throws JSONException {
        synchronized (inboxes) {
            inboxes.clear();
            // Stops at recordLimit entries: with the default 10, a 25-item array keeps its first
            // 10. The saved JSON keeps all 25 and is cut again on load.
            for (int i = 0; i < list.length() && i < recordLimit; i++) {
                AiqInbox inbox = new AiqInbox(list.getJSONObject(i));
                // A repeated id replaces the earlier entry's message but keeps that entry's place
                // in the LinkedHashMap order.
                inboxes.put(inbox.id, inbox);
            }
        }
    }
}
