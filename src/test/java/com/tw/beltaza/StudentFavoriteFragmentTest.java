package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tw.beltaza.student.fragment.StudentFavoriteFragment;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * J18: "my favourites" lists the favourite units, and tapping a unit's bookmark removes it
 * (favorite/delete with the kind "course").
 */
@RunWith(RobolectricTestRunner.class)
public class StudentFavoriteFragmentTest {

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
            requests.put(path, exchange.getRequestURI().getQuery() + "|" + body.toString("UTF-8"));
            String answer = path.equals("/favorite/course/list")
                    ? "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[{\"total\":\"1\",\"objects\":[{\"id\":\"u1\","
                    + "\"title\":\"Unit one\",\"time_required\":\"12\",\"type\":\"影音\",\"favorite_status\":\"1\"}]}]}"
                    : "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[]}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiStrategy.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        LocalDataManager local = LocalDataManager.getInstance(RuntimeEnvironment.getApplication());
        local.setApiUrlType("release");
        local.setUserIsLogin(true);
        local.setUserId("42");
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private void await(String path) throws InterruptedException {
        for (int i = 0; i < 100 && !requests.containsKey(path); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void listsUnitsAndRemovesOne() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudentFavoriteFragment fragment = StudentFavoriteFragment.instance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await("/favorite/course/list");

        assertTrue(requests.get("/favorite/course/list").startsWith("user_id=42&page=1&per_page=100"));
        RecyclerView list = fragment.requireView().findViewById(R.id.single_course_recycle_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());

        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.favorite).performClick();
        await("/favorite/delete");
        assertEquals("null|user_id=42&id=u1&type=course", requests.get("/favorite/delete"));
    }
}
