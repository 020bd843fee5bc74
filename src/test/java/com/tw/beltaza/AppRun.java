package com.tw.beltaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.util.ApiStrategy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/** Test helper: the backend stand-in with the sample data, a sign-in through LoginActivity, the app's start from WelcomeActivity. */
final class AppRun {
    final BackendServer server;

    AppRun() throws Exception {
        server = new BackendServer(new File("../../stubs/data/backend/sample.json").getAbsoluteFile(), 0);
        System.setProperty(ApiStrategy.BASE_URL_PROPERTY, server.start());
        Robolectric.setupContentProvider(PicassoProvider.class); // the manifest's provider, which Robolectric does not create
        // what google-services.json gives a device build; nothing here reaches Firebase
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("offline").setApiKey("offline").setGcmSenderId("1").build());
        }
    }

    void stop() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Idles the main looper (and lets the network threads answer) until done holds or about 20 s pass (offline Branch is slow). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idle(400, done);
    }

    static void idle(int rounds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Types company, account and password into LoginActivity and presses its button. */
    static void signIn(String company, String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_company_id)).setText(company);
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        idleUntil(login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Launches WelcomeActivity with the intent and returns the intent it starts next (null if none). */
    static Intent routeFrom(Intent intent) throws Exception {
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
}
