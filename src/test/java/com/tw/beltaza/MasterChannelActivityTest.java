/*
 * Opens MasterChannelActivity with different intent extras (id, source, title and the podcast
 * flag) and checks each tab's list against backend state set up just before. Pages are driven
 * through the activity's ViewPager. tab() makes a page's fragment, commits it and waits for rows
 * or empty text; row() lays the list out so holders exist; started() reads the next activity start
 * recorded on the application. The first test instead reads AllFragment's private fields by
 * reflection to see its rows and page number.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.course.fragment.AllFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A master channel's course list fills its first tab from page 1; the next page is asked for by number and adds
 * nothing twice. A main channel's status tabs each list what their status says; a class-object area marks the sets
 * published since the member subscribed as new until one is opened; a podcast channel (as the explore tab opens it)
 * lists its episodes by sub channel, and a sub channel's tabs list them by learning status.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterChannelActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Reads a private field of AllFragment by name. A renamed field throws NoSuchFieldException,
     * which inside the wait below is caught and turns into false.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = AllFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void channelListPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterChannelActivity.class);
        intent.putExtra("id", "11");
        intent.putExtra("source", "item");
        intent.putExtra("title", "領導力");
        MasterChannelActivity activity = Robolectric.buildActivity(MasterChannelActivity.class, intent).setup().get();
        AllFragment all = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The all == null check keeps the first AllFragment found if several are attached.
            if (f instanceof AllFragment && all == null) all = (AllFragment) f;
        }
        AllFragment tab = all;
        Backend.await(() -> {
            try {
                return field(tab, "data") != null && !((List<?>) field(tab, "data")).isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        // This is the fragment's own list reference, not a copy, so the size check after load more
        // sees rows appended to it; a list swapped for a new one would not be seen.
        List<?> rows = (List<?>) field(tab, "data");
        assertEquals(1, rows.size());

        ((SwipeRecyclerView.LoadMoreListener) field(tab, "mLoadMoreListener")).onLoadMore();
        // The call above asks for the next page the way the list does on reaching its end. The
        // condition here never holds, so that answer has the whole wait to land before the checks.
        Backend.await(() -> false);
        assertEquals(1, rows.size());
        // page ends at 3 after the first load and one load more, so each load moves it on by one.
        // rows staying at one means the second page added nothing already listed.
        assertEquals(3, field(tab, "page"));
    }

    private static MasterChannelActivity open(String id, String source, String title, boolean podcast) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterChannelActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("title", title);
        if (podcast) intent.putExtra("isCwPodcast", true);
        return Robolectric.buildActivity(MasterChannelActivity.class, intent).setup().get();
    }

    /** Shows the tab at position and returns its page's view once its rows (or its empty text) are in. */
    private static View tab(MasterChannelActivity activity, int position) throws Exception {
        ViewPager pager = activity.findViewById(R.id.master_channel_view_page);
        pager.setCurrentItem(position);
        // instantiateItem returns the page fragment for position, and finishUpdate commits its
        // transaction so the fragment gets a view.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        // A page counts as loaded once it has rows or its no_value text is set, so empty tabs are
        // waited for too.
        Backend.await(() -> page.getView() != null && (rows(page.getView()) > 0 || ((TextView) page.getView().findViewById(R.id.no_value)).length() > 0));
        return page.requireView();
    }

    private static int rows(View tab) {
        // getOriginAdapter is null before the page sets one, which counts as no rows.
        RecyclerView.Adapter<?> a = ((SwipeRecyclerView) tab.findViewById(R.id.recycle_view)).getOriginAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    private static View row(View tab, int position) {
        SwipeRecyclerView list = tab.findViewById(R.id.recycle_view);
        // No window lays the list out in a test, so it is measured and placed at a fixed size to
        // make holders. Only rows that fit in that height get one;
        // findViewHolderForAdapterPosition gives null for the rest.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started() {
        // Reads from the application, where starts made from any of the test's activities are
        // recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mainChannelStatusTabs() throws Exception {
        backend.server.grantPurchase("1001", "101");
        backend.call("POST", "course/2001/read", "user_id=1001"); // 101 begun, 102 not
        MasterChannelActivity activity = open("1", "header", "管理", false);
        TabLayout tabs = activity.findViewById(R.id.master_channel_tab_layout);
        assertEquals(4, tabs.getTabCount());
        // 全部, 進行中, 未領證, 未讀: the two channels' sets, the one begun, both uncertified, the one unread
        assertEquals(2, rows(tab(activity, 0)));
        assertEquals(1, rows(tab(activity, 1)));
        assertEquals(2, rows(tab(activity, 2)));
        View unread = tab(activity, 3);
        assertEquals(1, rows(unread));
        assertEquals("高效溝通", ((TextView) row(unread, 0).findViewById(R.id.tv_cw_podcast_title)).getText().toString());
        row(unread, 0).performClick();
        Intent intro = started();
        assertEquals(CourseIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        // The unread row is set 102, the one not begun; tapping it opens its introduction.
        assertEquals("102", intro.getStringExtra("id"));
    }

    @Test
    public void classObjectAreaMarksNewSetsUntilOneIsOpened() throws Exception {
        // what subscribing to area 8 stores: the server's time then; set 104 came out later
        backend.local.setManageDateTime("2026-01-15 00:00:00");
        backend.local.setManageDateTime2("2026-01-15 00:00:00");
        // The stored subscription times come before set 104 came out, which is what marks it new.
        MasterChannelActivity activity = open("8", "classObject", "個人效能", false);
        View all = tab(activity, 0);
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.iv_cw_podcast_new).getVisibility());
        assertEquals("目前沒有正在學習的課程", ((TextView) tab(activity, 1).findViewById(R.id.no_value)).getText().toString());

        row(all, 0).performClick();
        assertEquals("104", started().getStringExtra("id"));
        // Opening the set moves the second stored time on, so a later open no longer counts 104 as
        // new.
        assertNotEquals("2026-01-15 00:00:00", backend.local.getManageDateTime2());
        // This is a fresh activity for the same area, built after the stored time changed.
        View again = tab(open("8", "classObject", "個人效能", false), 0);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.iv_cw_podcast_new).getVisibility());
    }

    @Test
    public void podcastChannelAndSubChannelTabs() throws Exception {
        backend.call("POST", "course/7001/read", "user_id=1001"); // 7001 heard, its questionnaire not filled
        MasterChannelActivity channel = open("31", "header", "永續聲音", true);
        // The podcast flag gives the channel three tabs instead of the four a main channel has.
        assertEquals(3, ((TabLayout) channel.findViewById(R.id.master_channel_tab_layout)).getTabCount());
        View all = tab(channel, 0);
        assertEquals(2, rows(all));
        row(all, 0).performClick();
        Intent episode = started();
        assertEquals(CourseContentActivity.class.getName(), episode.getComponent().getClassName());
        // An episode opens straight into its content as a podcast, not through the introduction as
        // a course set does.
        assertEquals(CourseContentActivity.TYPE_CW_PODCAST, episode.getStringExtra("type"));
        assertEquals("7001", episode.getStringExtra("id"));
        // The more link on an episode row opens its sub channel, passing on the id, the item
        // source and the podcast flag.
        row(all, 0).findViewById(R.id.tv_cw_podcast_more).performClick();
        Intent sub = started();
        assertEquals("311", sub.getStringExtra("id"));
        assertEquals("item", sub.getStringExtra("source"));
        assertTrue(sub.getBooleanExtra("isCwPodcast", false));

        // The sub channel is built from the very intent the more link started.
        MasterChannelActivity subChannel = Robolectric.buildActivity(MasterChannelActivity.class, sub).setup().get();
        // 全部, 未完成問卷 (heard, no questionnaire), 未讀
        assertEquals(2, rows(tab(subChannel, 0)));
        assertEquals(1, rows(tab(subChannel, 1)));
        View unheard = tab(subChannel, 2);
        assertEquals(1, rows(unheard));
        assertEquals("綠色供應鏈", ((TextView) row(unheard, 0).findViewById(R.id.tv_cw_podcast_title)).getText().toString());
    }
}
