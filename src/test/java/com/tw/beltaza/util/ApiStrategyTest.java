package com.tw.beltaza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tw.beltaza.responses.StudentInfoResponses;
import com.tw.beltaza.responses.data.StudentInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

/**
 * member/info through ApiMethods as MainActivity calls it, with beltaza.api pointing ApiStrategy
 * at a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiStrategyTest {

    private HttpServer server;
    private String authorization;
    private String query;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/member/info", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            query = exchange.getRequestURI().getQuery();
            byte[] body = ("{\"success\":true,\"code\":\"0000\",\"msg\":\"ok\",\"items\":[{\"name\":\"Amy\","
                    + "\"start_date\":\"2024-01-01\",\"end_date\":\"2099-12-31\",\"products\":[1,3],\"esg_permission\":\"1\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiStrategy.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void memberInfoIsReadFromTheConfiguredServer() throws Exception {
        TestObserver<StudentInfoResponses> observer = new TestObserver<>();
        ApiMethods.getStudentInfoResponses(observer, "release", "application/json", "Bearer t0k", "42");
        for (int i = 0; i < 100 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        observer.assertNoErrors();
        StudentInfoResponses responses = observer.values().get(0);
        assertTrue(responses.getSuccess());
        StudentInfoItem item = responses.getItems().get(0);
        assertEquals("2099-12-31", item.getEnd_date());
        assertEquals(Arrays.asList(1, 3), item.getProducts());
        assertEquals("1", item.getEsg_permission());
        assertEquals("Bearer t0k", authorization);
        assertEquals("user_id=42", query);
    }
}
