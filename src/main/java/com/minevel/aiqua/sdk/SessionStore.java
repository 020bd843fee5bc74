/*
 * Gives the SDK session id once an app id is stored, creating a random UUID on first use and
 * storing it, so later calls return the same id until the preferences are cleared.
 */
package com.minevel.aiqua.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * The SDK session: it exists once initializeSdk has stored the app id, and keeps its id until the
 * preferences are cleared.
 */
public class SessionStore {
    public static String getSession(Context context) {
        // With no app id stored, there is no session and the result is null.
        if (SdkUtils.getStringPreference(context, "appId").isEmpty()) {
            return null;
        }
        String session = SdkUtils.getStringPreference(context, "sessionId");
        // An empty stored value means no session yet; the new UUID is saved so every later call
        // returns it.
        if (session.isEmpty()) {
            session = UUID.randomUUID().toString();
            SdkUtils.putStringPref("sessionId", session, context);
        }
        return session;
    }
}
