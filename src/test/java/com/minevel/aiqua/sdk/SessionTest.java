/*
 * Checks start-up and lifecycle. After init() the app and sender ids are stored, a session exists,
 * and the remote config and user-details requests go out. Without init() nothing is uploaded.
 * Activities built with Robolectric drive the launch events and the in-app fetch, while the crash
 * test and the hybrid start check what keeps working after initialization.
 */
package com.minevel.aiqua.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syleza.sdk.QG;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Start and session, launch tracking through the foreground detector, crash handler. */
public class SessionTest extends EngagementTestBase {

    @Test
    public void initializeSdkStoresTheKeysAndStartsTheSession() throws Exception {
        init();
        assertEquals("app1", SdkUtils.getPreferences(app).getString("appId", ""));
        assertEquals("sender1", SdkUtils.getPreferences(app).getString("senderId", ""));
        assertNotNull(SessionStore.getSession(app));
        await("remote config and user details", () -> !server.received("/config/android/app1.json").isEmpty()
                && !server.received("/user-details").isEmpty());
        assertTrue(server.received("/user-details").get(0).query.contains("appId=app1"));
    }

    @Test
    public void withoutInitializeSdkNothingIsUploaded() throws Exception {
        // Only getInstance is called, so no session exists and the flush must not reach the
        // data-point endpoint. The 200 ms sleep gives any late upload time to show up.
        QG qg = QG.getInstance(app);
        qg.logEvent("keyword_search");
        qg.flush();
        assertNull(SessionStore.getSession(app));
        Thread.sleep(200);
        assertTrue(server.received("/data-point").isEmpty());
    }

    @Test
    public void comingToTheForegroundLogsTheLaunchAndFetchesInApps() throws Exception {
        QG qg = init();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        await("in-app fetch", () -> !server.received("/aiq-data").isEmpty());
        assertTrue(server.received("/aiq-data").get(0).query.contains("appId=app1&userId=" + SdkUtils.getUserId(app)));
        // Stopping the first activity and starting another counts as a second launch, so
        // first_app_launched is logged once and app_launched twice.
        first.pause().stop();
        Robolectric.buildActivity(Activity.class).setup();
        java.util.List<org.json.JSONObject> events = flushEvents(qg);
        assertEquals(1, named(events, "first_app_launched").size());
        assertEquals(2, named(events, "app_launched").size());
    }

    @Test
    public void crashHandlerLogsTheCrashAndPassesItOn() throws Exception {
        final Throwable[] passedOn = new Throwable[1];
        // The handler set before init is the one that CrashHandler must pass the crash on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn[0] = e);
        QG qg = init();
        await("crash handler", () -> Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        IllegalStateException crash = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, passedOn[0]);
        assertTrue(named(flushEvents(qg), "qg_exception").get(0).getJSONObject("parameters")
                .getString("exception").contains("boom"));
    }

    @Test
    public void aHybridStartFromAScreenKeepsWorkingAfterTheScreenIsGone() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        QG.initializeSdkForHybrid(screen.get(), "flutter", "1.0", "app1", "sender1");
        // Cancelling the scheduled future without interrupting it keeps its delayed work from
        // running during the test.
        SdkUtils.scheduledFuture.cancel(false);
        // The starting activity is destroyed and its reference dropped before a collection
        // request, so the event below must be handled without that screen.
        screen.pause().stop().destroy();
        screen = null;
        System.gc();
        QG qg = QG.getInstance(app);
        qg.logEvent("course_collect");
        assertEquals(1, named(flushEvents(qg), "course_collect").size());
        await("crash handler", () -> Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
