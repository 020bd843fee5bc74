/*
 * Opens the learning-record screen with different list types for amy and checks what each list
 * holds and where its rows lead. Before each test amy owns course set 101 and has read unit 2001.
 * open fixes a date range from a start day up to today, plus a total count, and tapFirst binds and
 * taps the first row. Paging is driven by calling the list's scroll callbacks directly, then
 * waiting for any extra page to land before counting again.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.student.StudentLearnCourseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A learning-record list of one type (the intent its row sends) shows page 1, asks for the next page when
 * scrolled to its end and adds nothing twice; a course set opens its introduction, a read unit opens the unit (not
 * for an expired member). The grades list holds the certified course sets.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentLearnCourseActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // The purchase and the read give the learning and attended lists one entry each.
        backend.server.grantPurchase("1001", "101");
        backend.call("POST", "course/2001/read", "user_id=1001");
    }

    @After
    public void tearDown() {
        backend.local.setMemberIsOverdue(false); // the app's preferences object outlives the test
        backend.stop();
    }

    private static StudentLearnCourseActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentLearnCourseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("start_date", "2026-01-01");
        // Today's date, formatted with a fixed locale so its digits do not depend on the device
        // language.
        intent.putExtra("end_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        intent.putExtra("totalCount", "1");
        return Robolectric.buildActivity(StudentLearnCourseActivity.class, intent).setup().get();
    }

    /** Binds the list's first row and taps it; returns the intent it starts. */
    private static Intent tapFirst(StudentLearnCourseActivity screen, SwipeRecyclerView list) {
        // getOriginAdapter gives the adapter set on the list rather than the wrapper around it; it
        // is cast so its holders can be created and bound.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getOriginAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        // Null when the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void pagesThenOpensIntroductionOrUnit() throws Exception {
        StudentLearnCourseActivity learning = open("learning_course_set");
        SwipeRecyclerView list = learning.findViewById(R.id.recycle_view);
        Backend.await(() -> list.getOriginAdapter() != null);
        assertEquals(1, list.getOriginAdapter().getItemCount());

        // scrolled to the end of page 1: the list asks for page 2, which the server has empty
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        // Calling the callbacks directly stands in for a real drag, with no touch or layout
        // needed.
        list.onScrolled(0, 1);
        // The condition never holds, so this only lets the page-2 request and its empty answer be
        // handled before the count is read.
        Backend.await(() -> false);
        // An empty page 2 leaves the single row; a list that added page 1 again would show 2.
        assertEquals(1, list.getOriginAdapter().getItemCount());

        Intent introduction = tapFirst(learning, list);
        assertEquals(CourseIntroductionActivity.class.getName(), introduction.getComponent().getClassName());
        // A course-set row opens its introduction with the set id 101.
        assertEquals("101", introduction.getStringExtra("id"));

        StudentLearnCourseActivity attended = open("attended_course");
        SwipeRecyclerView units = attended.findViewById(R.id.recycle_view);
        Backend.await(() -> units.getOriginAdapter() != null);
        Intent unit = tapFirst(attended, units);
        assertEquals(CourseContentActivity.class.getName(), unit.getComponent().getClassName());
        assertEquals("single", unit.getStringExtra("type"));
        // A read unit opens with the type single and its id as channel_id.
        assertEquals("2001", unit.getStringExtra("channel_id"));

        // an expired member stays on the list with a notice
        backend.local.setMemberIsOverdue(true);
        // The same row now starts nothing.
        assertNull(tapFirst(attended, units));
        assertEquals("您的帳號已逾期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gradesListOnlyCertifiedSets() throws Exception {
        backend.call("POST", "course/2002/read", "user_id=1001");
        // Both units of 101 pass, which certifies the set.
        for (String unit : new String[]{"2001", "2002"}) backend.call("POST", "exam/" + unit + "/finish", "user_id=1001&correct=1"); // 101 certified
        backend.call("POST", "exam/2004/finish", "user_id=1001&correct=0"); // 103: an exam record, no certificate
        StudentLearnCourseActivity grades = open("course_set_grade");
        SwipeRecyclerView list = grades.findViewById(R.id.recycle_view);
        Backend.await(() -> list.getOriginAdapter() != null);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getOriginAdapter();
        // Only 101 is listed; 103 has an exam record but no certificate.
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0); // formats the certified time
        // The row shows the certified set's title.
        assertEquals("領導力入門", ((TextView) row.itemView.findViewById(R.id.grade_temp_topic)).getText().toString());
    }

    @Test
    public void esgListDoesNotRepeatItsFirstPage() throws Exception {
        backend.call("POST", "exam/2004/finish", "user_id=1001&correct=1"); // unit of ESG set 103
        SwipeRecyclerView list = open(StudentLearnCourseActivity.TYPE_ESG_PASSED_COURSE).findViewById(R.id.recycle_view);
        Backend.await(() -> list.getOriginAdapter() != null);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 1);
        Backend.await(() -> false);
        // The ESG list holds one passed set; a second page that returned page 1 again would make
        // this 2.
        assertEquals(1, list.getOriginAdapter().getItemCount());
    }
}
