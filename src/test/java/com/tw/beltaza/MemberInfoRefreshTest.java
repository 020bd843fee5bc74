package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tw.beltaza.util.ApiStrategy;
import com.tw.beltaza.util.LocalDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * J3: when the app comes to the foreground with a stored session, MyApplication re-reads
 * member/info and rewrites the permissions; code 0096 ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoRefreshTest {

    private HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> authorizations = new ConcurrentHashMap<>();
    private MyApplication app;
    private LocalDataManager localDataManager;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            authorizations.put(path, String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            byte[] body = answers.getOrDefault(path, "{\"success\":false,\"code\":\"9999\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiStrategy.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());

        app = (MyApplication) RuntimeEnvironment.getApplication();
        localDataManager = LocalDataManager.getInstance(app);
        localDataManager.setApiUrlType("release");
        localDataManager.setUserIsLogin(true);
        localDataManager.setUserId("42");
        localDataManager.setAccesssToken("t0k");
        localDataManager.setRefreshTokenDeadLine(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private void comeToForeground(String awaitedPath) throws InterruptedException {
        app.onActivityStarted(Robolectric.buildActivity(Activity.class).get());
        for (int i = 0; i < 100 && !authorizations.containsKey(awaitedPath); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void foregroundRefreshesPermissionsFromMemberInfo() throws Exception {
        answers.put("/member/info", "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[{\"start_date\":\"2024-01-01\","
                + "\"end_date\":\"2099-12-31\",\"products\":[1,4],\"esg_permission\":\"1\"}]}");
        localDataManager.setOptionalPermission(true);
        localDataManager.setMemberIsOverdue(true);

        comeToForeground("/member/info");

        assertEquals("Bearer t0k", authorizations.get("/member/info"));
        assertTrue(localDataManager.getBeltaZaPermission());
        assertTrue(localDataManager.getCwAudioSustainablePermission());
        assertFalse(localDataManager.getOptionalPermission());
        assertTrue(localDataManager.getEsgPermission());
        assertFalse(localDataManager.getMemberIsOverdue());
        assertEquals("2024-01-01", localDataManager.getUserStartTime());
    }

    @Test
    public void codeEndingTheSessionLogsOut() throws Exception {
        answers.put("/member/info", "{\"success\":false,\"code\":\"0096\",\"msg\":\"logged in elsewhere\"}");
        answers.put("/logout", "{\"success\":true,\"code\":\"0000\",\"msg\":\"\"}");

        comeToForeground("/logout");

        assertEquals("Bearer t0k", authorizations.get("/logout"));
        assertFalse(localDataManager.getUserIsLogin());
    }
}
