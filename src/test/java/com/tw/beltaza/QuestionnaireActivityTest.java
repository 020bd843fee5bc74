package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * J24: the purpose questionnaire opens on its first step with the server's topics, and the answers
 * of the steps go out together to learn-plan/questionnaire; the screen closes when they are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    private static final String QUESTIONNAIRE = "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[{\"topics\":["
            + "{\"label\":\"目的\",\"type\":\"purpose\",\"topic_options\":[{\"label\":\"升遷\",\"presentation_text\":\"升遷\",\"value\":\"p1\"}]}]}]}";
    private HttpServer server;
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            requests.put(key, String.valueOf(exchange.getRequestURI().getRawQuery()));
            String answer = key.equals("GET /learn-plan/questionnaire") ? QUESTIONNAIRE
                    : "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[]}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiStrategy.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        LocalDataManager localDataManager = LocalDataManager.getInstance(RuntimeEnvironment.getApplication());
        localDataManager.setApiUrlType("release");
        localDataManager.setUserId("42");
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private void await(String request) throws InterruptedException {
        for (int i = 0; i < 100 && !requests.containsKey(request); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void firstStepThenAllAnswersSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class);
        // Created and started only: Branch (MyApplication) starts its session on resume.
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class, intent).create().start().get();
        await("GET /learn-plan/questionnaire");
        assertEquals("user_id=42", requests.get("GET /learn-plan/questionnaire"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("purpose"));

        activity.setPurpose("p1");
        activity.setCurrentRole("r1");
        activity.setFutureRole("r2");
        activity.setImprovement("i1");
        activity.setLearnPlanQuestionnaire();
        await("POST /learn-plan/questionnaire");

        assertEquals("user_id=42&purpose=p1&current_role=r1&future_role=r2&improvement=i1",
                URLDecoder.decode(requests.get("POST /learn-plan/questionnaire"), "UTF-8"));
        assertTrue(activity.isFinishing());
    }
}
