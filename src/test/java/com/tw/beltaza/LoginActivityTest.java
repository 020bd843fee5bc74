package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.util.ApiStrategy;
import com.tw.beltaza.util.LocalDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * J2: signing in fetches the tokens, then the member with the Bearer token, and stores the
 * session the other screens read (login flag, user id, tokens, the refresh date).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private HttpServer server;
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            requests.put(path, exchange.getRequestHeaders().getFirst("Authorization") + "|" + body.toString("UTF-8"));
            String answer = path.equals("/oauth/user/token")
                    ? "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[{\"access_token\":\"acc\",\"refresh_token\":\"ref\"}]}"
                    : "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[{\"user_id\":\"42\",\"account\":\"amy\","
                    + "\"email\":\"amy@corp.example\",\"company_id\":\"7\",\"end_date\":\"2099-12-31\"}]}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiStrategy.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        LocalDataManager.getInstance(RuntimeEnvironment.getApplication()).setApiUrlType("release");
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void signInStoresTheSession() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_company_id)).setText("corp");
        ((EditText) activity.findViewById(R.id.login_account)).setText("amy");
        ((EditText) activity.findViewById(R.id.login_password)).setText("secret");
        activity.findViewById(R.id.login_btn).performClick();

        for (int i = 0; i < 200 && !(requests.containsKey("/login") && activity.isFinishing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertEquals("null|company_account=corp&account=amy&password=secret", requests.get("/oauth/user/token"));
        assertEquals("Bearer acc|company_account=corp&account=amy&password=secret", requests.get("/login"));
        LocalDataManager local = LocalDataManager.getInstance(activity);
        assertTrue(local.getUserIsLogin());
        assertEquals("42", local.getUserId());
        assertEquals("acc", local.getAccessToken());
        assertEquals("ref", local.getRefreshToken());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), local.getRefreshTokenDeadLine());
        assertTrue(activity.isFinishing());
    }
}
