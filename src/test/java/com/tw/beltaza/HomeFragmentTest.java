package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tw.beltaza.home.HomeFragment;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * J5: signed in, the home page reads index/v2/member and fills the sections the member may see:
 * new courses and tasks with the BeltaZa permission, no ESG section without the ESG one; the
 * "continue reading" bar names the last unit read.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String SET = "{\"id\":\"cs1\",\"name\":\"Strategy\",\"image_url\":\"\",\"learn_status\":\"\","
            + "\"video_count\":\"1\",\"audio_count\":\"0\",\"article_count\":\"2\",\"duration\":\"30\"}";
    private static final String INDEX = "{\"success\":true,\"code\":\"0000\",\"msg\":\"\",\"items\":[{\"banners\":[],"
            + "\"cw_podcasts\":[],\"elective_tasks\":[],\"esg_course_sets\":[" + SET + "],\"follow_channels\":[],"
            + "\"mastercheers_course_sets\":[],\"new_courses\":[" + SET + "],\"progress_course_sets\":[],"
            + "\"promo_course_list\":[],\"rank_course_sets\":[],\"required_tasks\":[{\"id\":\"k1\",\"name\":\"Onboarding\","
            + "\"end_date\":\"2099-12-31\",\"progress\":\"50\",\"remaining_date\":\"9\",\"type\":\"2\"}]}]}";
    private HttpServer server;
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.put(exchange.getRequestURI().getPath(), String.valueOf(exchange.getRequestURI().getQuery()));
            byte[] bytes = INDEX.getBytes(StandardCharsets.UTF_8);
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
        local.setBeltaZaPermission(true);
        local.setEsgPermission(false);
        local.setLastReadId("u9");
        local.setLastReadTitle("Unit nine");
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiStrategy.BASE_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void memberIndexFillsTheAllowedSections() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        for (int i = 0; i < 100 && !requests.containsKey("/index/v2/member"); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View root = home.requireView();

        assertEquals("user_id=42", requests.get("/index/v2/member"));
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rv_news_course)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rv_required_task)).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.main_esg_layout).getVisibility());
        assertEquals("Unit nine", ((TextView) root.findViewById(R.id.last_read)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.last_read_lin).getVisibility());
    }
}
