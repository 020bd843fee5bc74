/*
 * Checks LearnExperienceFragment against a Backend where user 1001 owns set 101, has read unit
 * 2001, and has a local start time that bounds the range. The attended count is polled until it
 * reads 1. Its row is then clicked to capture the StudentLearnCourseActivity intent. That activity
 * is built from the intent to see that the filtered list reports one result.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tw.beltaza.student.StudentLearnCourseActivity;
import com.tw.beltaza.student.fragment.LearnExperienceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The learning record counts a read unit within the member's range; its row opens the list of
 * that type for the same range, which shows the unit.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnExperienceFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // The start time is both the lower bound of the counted range and the start_date extra
        // handed to the list screen.
        backend.local.setUserStartTime("2026-01-01");
        backend.server.grantPurchase("1001", "101");
        // One read unit in the range makes the expected count exactly 1.
        backend.call("POST", "course/2001/read", "user_id=1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void countsTheRangeAndListsTheType() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LearnExperienceFragment fragment = LearnExperienceFragment.instance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView attended = fragment.requireView().findViewById(R.id.attended_course);
        // contentEquals compares with the CharSequence directly, so the text is checked without
        // calling toString.
        Backend.await(() -> "1".contentEquals(attended.getText()));
        assertEquals("1", attended.getText().toString());

        fragment.requireView().findViewById(R.id.attended_course_relative).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(StudentLearnCourseActivity.class.getName(), opened.getComponent().getClassName());
        // The row passes its own type, attended_course, so the list screen filters on the same
        // kind of record.
        assertEquals("attended_course", opened.getStringExtra("type"));
        assertEquals("2026-01-01", opened.getStringExtra("start_date"));

        StudentLearnCourseActivity list = Robolectric.buildActivity(StudentLearnCourseActivity.class, opened).create().start().get();
        TextView found = list.findViewById(R.id.filter_rang);
        // The range label ends with the number of results, so the wait passes once the list has
        // found one row.
        Backend.await(() -> found.getText().toString().endsWith("1筆結果"));
        assertTrue(found.getText().toString(), found.getText().toString().endsWith("1筆結果"));
    }
}
