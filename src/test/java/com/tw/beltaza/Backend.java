package com.tw.beltaza;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tw.beltaza.util.ApiStrategy;
import com.tw.beltaza.util.LocalDataManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * The tests' backend: the stand-in server with the sample data (stubs/data/backend/sample.json), the app pointed at
 * it through ApiStrategy.BASE_URL_PROPERTY, and a member signed in the way LoginActivity stores the session.
 */
final class Backend {
    final BackendServer server;
    final LocalDataManager local = LocalDataManager.getInstance(RuntimeEnvironment.getApplication());
    private final String url;

    Backend() throws IOException {
        server = new BackendServer(new File("../../stubs/data/backend/sample.json"), 0);
        url = server.start();
        System.setProperty(ApiStrategy.BASE_URL_PROPERTY, url);
        local.setApiUrlType("release");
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
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    void stop() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop();
    }
}
