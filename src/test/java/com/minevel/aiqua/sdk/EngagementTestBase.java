package com.minevel.aiqua.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;
import com.minevel.aiqua.sdk.db.logged_event.LoggedEventStore;
import com.minevel.aiqua.sdk.internal.HttpRequest;
import com.minevel.common.ApplicationStateDetector;
import com.syleza.sdk.AIQP;
import com.syleza.sdk.AiqInbox;
import com.syleza.sdk.QG;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engagement.EngagementServer;

/** Runs the SDK against the engagement stand-in; the SDK's and Firebase's process-wide state is cleared per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class EngagementTestBase {
    protected EngagementServer server;
    protected String base;
    protected Application app;
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void startServer() throws Exception {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        clearSdkState();
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class); // the manifest's provider: Firebase from the res values
        server = new EngagementServer();
        base = server.start();
        System.setProperty(HttpRequest.SERVER_PROPERTY, base);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty(HttpRequest.SERVER_PROPERTY);
        clearSdkState();
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    /** What WelcomeActivity does; the periodic flusher is stopped so that uploads happen at flush() only. */
    protected QG init() {
        QG.initializeSdk(app, "app1", "sender1");
        SdkUtils.scheduledFuture.cancel(false);
        return QG.getInstance(app);
    }

    protected static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Flushes and returns every event uploaded so far, oldest first. */
    protected List<JSONObject> flushEvents(QG qg) throws Exception {
        int before = server.received("/data-point").size();
        qg.flush();
        awaitUploads(before + 1);
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject dataPoint : dataPoints()) {
            JSONArray array = dataPoint.getJSONArray("events");
            for (int i = 0; i < array.length(); i++) {
                events.add(array.getJSONObject(i));
            }
        }
        return events;
    }

    protected void awaitUploads(int count) throws Exception {
        await("data point upload", () -> server.received("/data-point").size() >= count
                && !(Boolean) getStatic(Coordinator.class, "requestInFlight"));
    }

    protected static List<JSONObject> named(List<JSONObject> events, String name) throws Exception {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject event : events) {
            if (event.getString("eventName").equals(name)) result.add(event);
        }
        return result;
    }

    protected List<JSONObject> dataPoints() throws Exception {
        List<JSONObject> result = new ArrayList<>();
        for (EngagementServer.Request request : server.received("/data-point")) {
            result.add(new JSONObject(request.body));
        }
        return result;
    }

    protected static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void clearSdkState() throws Exception {
        for (String name : new String[]{"scheduler", "executor"}) {
            Object executor = getStatic(SdkUtils.class, name);
            if (executor != null) ((java.util.concurrent.ExecutorService) executor).shutdownNow();
            setStatic(SdkUtils.class, name, null);
        }
        SdkUtils.scheduledFuture = null;
        for (String name : new String[]{"instance", "tracker", "eventStore", "appId", "senderId"}) {
            setStatic(Coordinator.class, name, null);
        }
        setStatic(Coordinator.class, "requestInFlight", false);
        Coordinator.pushBoosterEnabled = false;
        PushBoosterManager.init(null);
        setStatic(InAppManager.class, "instance", null);
        ((List<?>) getStatic(InAppManager.class, "hiddenActivityNames")).clear();
        Object store = getStatic(LoggedEventStore.class, "instance");
        if (store != null) {
            Field db = LoggedEventStore.class.getDeclaredField("db");
            db.setAccessible(true);
            if (db.get(store) != null) ((android.database.sqlite.SQLiteDatabase) db.get(store)).close();
        }
        setStatic(LoggedEventStore.class, "instance", null);
        setStatic(InAppFetcher.class, "instance", null);
        setStatic(ApplicationStateDetector.class, "instance", null);
        setStatic(QG.class, "qg", null);
        NotificationJobIntentService.resetState();
        ((Map<?, ?>) getStatic(androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer")).clear();
        AiqInbox.clearAiqInbox();
        Object thread = getStatic(AIQP.class, "handlerThread");
        if (thread != null) ((android.os.HandlerThread) thread).quit();
        for (String name : new String[]{"handlerThread", "handler", "fetchConfigRunnable", "globalContextReference"}) {
            setStatic(AIQP.class, name, null);
        }
        setStatic(AIQP.class, "initialized", false);
        setStatic(AIQP.class, "configContextCache", new HashMap<String, String>());
        ((Map<?, ?>) getStatic(AIQP.class, "aiqpCache")).clear();
        FirebaseApp.clearInstancesForTest();
        setStatic(FirebaseMessaging.class, "store", null);
    }
}
