package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.tw.beltaza.course.CourseContentActivity;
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
 * J21: "my notes" lists the courses with notes, searches them by name, and opens a course at its
 * notes.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentNoteFragmentTest {

    private HttpServer server;
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.merge(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(), (a, b) -> a + "\n" + b);
            byte[] bytes = ("{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[{\"total\":\"1\",\"objects\":[{\"id\":\"c7\","
                    + "\"title\":\"Negotiation\",\"note_count\":\"3\",\"last_edit_time\":\"2024-05-01\"}]}]}").getBytes(StandardCharsets.UTF_8);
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

    private void idle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void listsSearchesAndOpensAtTheNotes() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudentNoteFragment fragment = new StudentNoteFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        SwipeRecyclerView list = fragment.requireView().findViewById(R.id.rv_student_note);
        assertEquals(1, list.getOriginAdapter().getItemCount());

        android.widget.EditText search = fragment.requireView().findViewById(R.id.ed_note);
        search.setText("Nego");
        fragment.requireView().findViewById(R.id.tv_search).performClick();
        idle();
        assertTrue(requests.get("/progress/note-courses"),
                URLDecoder.decode(requests.get("/progress/note-courses"), "UTF-8").endsWith("user_id=42&course_name=Nego&page=1&per_page=10"));

        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getOriginAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c7", opened.getStringExtra("channel_id"));
        assertTrue(opened.getBooleanExtra("isByNote", false));
    }
}
