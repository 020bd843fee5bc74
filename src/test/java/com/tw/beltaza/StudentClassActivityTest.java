/*
 * Drives the student class screens against the backend with different members. It covers the class
 * list fragment with its open and ended tabs, and the class screen started with a class id and a
 * type; the type decides whether channels or units show and how many tabs appear. Rows are tapped
 * by creating and binding a view holder straight from the adapter, and the started intent is read
 * from Robolectric's shadow. The last test leaves the all-classes page and comes back, counting
 * its rows on return.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.student.StudentClassActivity;
import com.tw.beltaza.student.fragment.StudentClassFragment;
import com.tw.beltaza.student.fragment.StudentSingleClassFragment;
import com.tw.beltaza.student.fragment.StudentTotalClassFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An ended class in its tab only tells that it has ended; an open class (the open list's intent, id and type)
 * shows the channels its course sets come from, and a channel opens its page; a unit task shows its units in the
 * single-course tab, and a unit opens the unit.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentClassActivityTest {

    /**
     * Created without a member; each test signs in the member whose data it needs, amy or cal.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Binds the list's first row and taps it; returns the intent it starts. */
    private static Intent tapFirst(Activity screen, RecyclerView list, RecyclerView.Adapter<?> origin) {
        // The adapter arrives as a wildcard type, so it is cast in order to call createViewHolder
        // and bindViewHolder. Binding position 0 fills the row with the first item before it is
        // clicked.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) origin;
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        // getNextStartedActivity takes the next queued start and gives null when the tap started
        // nothing, which the ended-class test relies on.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void endedClassStaysShut() throws Exception {
        backend.signIn("amy", "amy-pass");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudentClassFragment fragment = StudentClassFragment.instance();
        // commitNow adds the fragment at once, so its view exists for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView ended = fragment.requireView().findViewById(R.id.class_end);
        SwipeRecyclerView list = fragment.requireView().findViewById(R.id.student_class_recycle_view);
        // The ended tab's label gains a full-width bracket with its count only after the counts
        // arrive, so the wait covers both the list and the counts.
        Backend.await(() -> list.getOriginAdapter() != null && ended.getText().toString().contains("（"));
        // Keeps the open list's adapter so the next wait can tell when the ended list has replaced
        // it.
        RecyclerView.Adapter<?> open = list.getOriginAdapter();
        ended.performClick();
        Backend.await(() -> list.getOriginAdapter() != open);
        // A tap on an ended class starts nothing and only shows the notice checked next.
        assertNull(tapFirst(host, list, list.getOriginAdapter()));
        assertEquals("此班級已經結束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openClassListsItsChannels() throws Exception {
        backend.signIn("amy", "amy-pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentClassActivity.class);
        intent.putExtra("id", "601");
        // With type 1 the channel block shows; the unit test below uses type 2, which hides it.
        intent.putExtra("type", "1");
        StudentClassActivity screen = Robolectric.buildActivity(StudentClassActivity.class, intent).setup().get();
        RecyclerView channels = screen.findViewById(R.id.rv_leader_campus_channel);
        Backend.await(() -> channels.getAdapter() != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_channel).getVisibility());
        assertEquals(1, channels.getAdapter().getItemCount());
        Intent channel = tapFirst(screen, channels, channels.getAdapter());
        assertEquals(MasterChannelActivity.class.getName(), channel.getComponent().getClassName());
        // The channel's id and title are passed on to its page.
        assertEquals("11", channel.getStringExtra("id"));
        assertEquals("領導力", channel.getStringExtra("title"));
    }

    @Test
    public void unitTaskListsItsUnits() throws Exception {
        backend.signIn("cal", "cal-pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentClassActivity.class);
        intent.putExtra("id", "603");
        intent.putExtra("type", "2");
        StudentClassActivity screen = Robolectric.buildActivity(StudentClassActivity.class, intent).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Type 2 gives two tabs with the unit tab first, where the type 1 class has three.
        Backend.await(() -> tabs.getTabCount() == 2);
        assertEquals("單元", tabs.getTabAt(0).getText().toString());
        assertEquals("閱讀所有單元", ((TextView) screen.findViewById(R.id.pass_condition)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_channel).getVisibility());

        View root = screen.getWindow().getDecorView();
        // Measuring and laying out the whole window at a fixed 1000 x 2000 lets the pager create
        // its page fragments and their views, which the lookup below needs.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        StudentSingleClassFragment units = null;
        // Picks the single-course page from the screen's fragments; if the pager has not made it,
        // units stays null and the next line throws.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof StudentSingleClassFragment) units = (StudentSingleClassFragment) f;
        SwipeRecyclerView list = units.requireView().findViewById(R.id.single_class_recycle_view);
        assertEquals(2, list.getOriginAdapter().getItemCount());
        Intent unit = tapFirst(screen, list, list.getOriginAdapter());
        assertEquals(CourseContentActivity.class.getName(), unit.getComponent().getClassName());
        assertEquals("single", unit.getStringExtra("type"));
        // The first unit is 2003, sent as channel_id together with the type single.
        assertEquals("2003", unit.getStringExtra("channel_id"));
    }

    /** The rows of the 全部 page's list, or -1 while it has none. */
    private static int allRows(StudentClassActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentTotalClassFragment && f.getView() != null) {
                RecyclerView.Adapter<?> a = ((SwipeRecyclerView) f.requireView().findViewById(R.id.total_class_recycle_view)).getOriginAdapter();
                return a == null ? -1 : a.getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void allClassesPageComingBackListsEachOnce() throws Exception {
        backend.signIn("amy", "amy-pass");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentClassActivity.class).putExtra("id", "601").putExtra("type", "1");
        StudentClassActivity screen = Robolectric.buildActivity(StudentClassActivity.class, intent).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Class 601 of type 1 has three tabs.
        Backend.await(() -> tabs.getTabCount() == 3);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        // The all-classes page starts with exactly one row.
        Backend.await(() -> allRows(screen) == 1);
        ViewPager pager = screen.findViewById(R.id.view_page);
        // Goes to the third page and then back without animation, so the all-classes page is shown
        // again on return.
        pager.setCurrentItem(2, false);
        // Lets pending page work run before going back; the condition never holds, so it does not
        // end early.
        Backend.idle(5, () -> false);
        pager.setCurrentItem(0, false);
        // The list grows past one row only if rows are added on top of the old ones. Otherwise the
        // wait runs out and the count is then checked as still one.
        Backend.await(() -> allRows(screen) > 1);
        assertEquals(1, allRows(screen));
    }
}
