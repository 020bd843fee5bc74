package com.tw.beltaza.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's one door to Firebase Analytics: events, user id and user properties.
 */
public class FirebaseManager {

    private static final String TAG = "FirebaseManager";

    private static FirebaseManager instance;

    private final FirebaseAnalytics firebaseAnalytics;

    private FirebaseManager(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static synchronized FirebaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseManager(context);
        }
        return instance;
    }

    public void sendFirebaseLogEvent(String eventName, Bundle params) {
        Log.d(TAG, "event " + eventName + " " + params);
        firebaseAnalytics.logEvent(eventName, params);
    }

    public void sendUserId(String userId) {
        firebaseAnalytics.setUserId(userId);
    }

    public void sendUserProperty(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
    }

    /**
     * Membership has ended: today's date and the member's end date go with the event.
     */
    public void sendMemberExpire(String today, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putString("today", today);
        bundle.putString("end_date", endDate);
        sendFirebaseLogEvent("member_expire", bundle);
    }

    /**
     * A logged-in member holds none of the BeltaZa, Optional or CW permissions.
     */
    public void sendNoPermissionEvent() {
        sendFirebaseLogEvent("no_permission", new Bundle());
    }

    /**
     * The course tab was hidden for lack of permissions.
     */
    public void sendHideCourseTabEvent() {
        sendFirebaseLogEvent("hide_course_tab", new Bundle());
    }
}
