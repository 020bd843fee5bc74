package com.tw.beltaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.util.ApiStrategy;
import com.tw.beltaza.util.ApiStrategy2;
import com.tw.beltaza.util.BvApiStrategy;
import com.tw.beltaza.util.LePreferences;
import com.tw.beltaza.util.LocalDataManager;

import io.branch.referral.Branch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * The tests' backend: the stand-in server with the sample data (stubs/data/backend/sample.json), the app pointed at
 * it through ApiStrategy.BASE_URL_PROPERTY, a member signed in (directly, the way LoginActivity stores the session, or
 * through LoginActivity itself) and the app's start from WelcomeActivity.
 */
final class Backend {
    final BackendServer server;
    final LocalDataManager local = LocalDataManager.getInstance(RuntimeEnvironment.getApplication());
    private final String url;

    Backend() throws IOException {
        server = new BackendServer(new File("../../stubs/data/backend/sample.json"), 0);
        url = server.start();
        newProcess();
        System.setProperty(ApiStrategy.BASE_URL_PROPERTY, url);
        local.setApiUrlType("release");
        // the manifest's providers, which Robolectric does not create; Firebase's sets the app up from its res values
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /** Signs in a member of company demo ("amy"/"amy-pass" or "ben"/"ben-pass") and stores the session. */
    Backend signIn(String account, String password) throws IOException {
        JsonObject tokens = call("POST", "oauth/user/token", "company_account=demo&account=" + account + "&password=" + password);
        JsonObject token = tokens.getAsJsonArray("items").get(0).getAsJsonObject();
        local.setAccesssToken(token.get("access_token").getAsString());
        local.setRefreshToken(token.get("refresh_token").getAsString());
        local.setRefreshTokenDeadLine(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        local.setUserId(token.get("user_id").getAsString());
        local.setCompanyId("demo");
        local.setUserAccount(account);
        local.setUserIsLogin(true);
        return this;
    }

    /** A call to the stand-in with the stored access token; a body makes it a form POST. Returns the answer. */
    JsonObject call(String method, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
        c.setRequestMethod(method);
        if (local.getAccessToken() != null && !local.getAccessToken().isEmpty()) {
            c.setRequestProperty("Authorization", "Bearer " + local.getAccessToken());
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper until done holds (at most ~4 s), then a little longer for the answer to be shown. */
    static void await(BooleanSupplier done) throws InterruptedException {
        idle(200, done);
        idle(10, () -> false);
    }

    /** Idles the main looper (and lets the network threads answer) until done holds or about 20 s pass. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idle(1000, done);
    }

    static void idle(int rounds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Types company, account and password into LoginActivity and presses its button; the finished screen then goes. */
    static void logIn(String company, String account, String password) throws InterruptedException {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.login_company_id)).setText(company);
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        idleUntil(login::isFinishing);
        controller.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Launches WelcomeActivity with the intent and returns the intent it starts next (null if none). */
    static Intent routeFrom(Intent intent) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the started intents are the app's, not one activity's
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** Launches the given intent's activity and follows every activity it starts; returns the last one. */
    static Activity follow(Intent intent) throws Exception {
        Activity current = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        for (int hops = 0; hops < 10; hops++) {
            Activity from = current;
            idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
        }
        idle(50, () -> false);
        return current;
    }

    /** The visible TextViews' texts of the view tree, in order. */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Each test's app stands for a new process; what outlives a Robolectric test in its JVM starts anew: the stored
     * settings of the app's LocalDataManager singleton (kept from the first test's app) and Branch's singleton (bound
     * to that app, with its session), which is set up for this app as MyApplication.onCreate does, the API
     * services built on a former run's address, and Firebase's apps and the token store of Firebase Messaging (bound
     * to the first app's settings).
     */
    private void newProcess() {
        try {
            Field preferences = LocalDataManager.class.getDeclaredField("lePreferences");
            preferences.setAccessible(true);
            Field stored = LePreferences.class.getDeclaredField("preferences");
            stored.setAccessible(true);
            ((SharedPreferences) stored.get(preferences.get(local))).edit().clear().commit();
            Method shutDown = Branch.class.getDeclaredMethod("shutDown");
            shutDown.setAccessible(true);
            shutDown.invoke(null);
            Field tokenStore = FirebaseMessaging.class.getDeclaredField("store");
            tokenStore.setAccessible(true);
            tokenStore.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // no network reaches Branch here: with tracking off it answers the app with its error at once and sends
        // nothing (offline, its queue kept trying, each try a thread and descriptors that only the GC gave back)
        Branch.getAutoInstance(RuntimeEnvironment.getApplication(), true).setRetryCount(0);
        Branch.getInstance().disableTracking(true);
        BvApiStrategy.bvApiService = null; // built once per process on the address set then; this run has its own
        ApiStrategy2.apiService = null;
        FirebaseApp.clearInstancesForTest(); // the provider sets Firebase up for this app
    }

    void stop() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop();
    }
}
