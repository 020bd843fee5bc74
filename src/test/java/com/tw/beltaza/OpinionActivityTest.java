package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * J17: a certified course set is rated with three 1-5 scores, tags and a text; sending waits for
 * all three scores and posts them to course-set/{id}/opinion.
 */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    private HttpServer server;
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            requests.put(exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery() + "|" + body.toString(StandardCharsets.UTF_8.name()));
            byte[] answer = "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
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

    @SuppressWarnings("unchecked")
    private static void tapMark(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void sendsTheThreeScoresTagsAndText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpinionActivity.class);
        intent.putExtra("course_set_id", "cs1");
        // Created and started only: Branch (MyApplication) starts its session on resume.
        OpinionActivity activity = Robolectric.buildActivity(OpinionActivity.class, intent).create().start().get();
        View send = activity.findViewById(R.id.bt_confirm);

        tapMark(activity.findViewById(R.id.rv_engagement), 3);
        tapMark(activity.findViewById(R.id.rv_relevance), 2);
        assertFalse(send.isEnabled());
        tapMark(activity.findViewById(R.id.rv_satisfaction), 4);
        assertTrue(send.isEnabled());
        tapMark(activity.findViewById(R.id.rv_course_opinion), 0);
        ((EditText) activity.findViewById(R.id.ed_opinion)).setText("useful");

        send.performClick();
        for (int i = 0; i < 100 && !requests.containsKey("/course-set/cs1/opinion"); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        String request = URLDecoder.decode(requests.get("/course-set/cs1/opinion"), "UTF-8");
        String firstTag = activity.getResources().getStringArray(R.array.opinion_tags)[0];
        assertTrue(request, request.contains("user_id=42&participation=4&correlation=3&satisfaction=5&opinion=useful"));
        assertTrue(request, request.endsWith("evaluation_tag[]=" + firstTag));
        assertTrue(activity.isFinishing());
    }
}
