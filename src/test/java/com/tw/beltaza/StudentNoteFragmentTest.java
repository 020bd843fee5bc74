/*
 * Posts notes on units 2001 and 2003 for user 1001 and hosts the notes fragment. It checks that
 * both courses are listed, that a search narrows the list to one, and that tapping that row opens
 * the course content screen with the note flag. The search text is typed into the field and
 * applied by clicking the search button. Every change to the list arrives after a request, so each
 * count is waited for first.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.tw.beltaza.course.CourseContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "my notes" lists the courses with notes, searches them by name, and opens a course at its
 * notes.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentNoteFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // Each course gets one note, so the list should hold two courses.
        backend.call("POST", "course/2001/notes", "user_id=1001&type=1&note=lead");
        backend.call("POST", "course/2003/notes", "user_id=1001&type=1&note=listen");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsSearchesAndOpensAtTheNotes() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudentNoteFragment fragment = new StudentNoteFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SwipeRecyclerView list = fragment.requireView().findViewById(R.id.rv_student_note);
        // Waits for both courses, not just for an adapter, so the search below starts from the
        // full list.
        Backend.await(() -> list.getOriginAdapter() != null && list.getOriginAdapter().getItemCount() == 2);
        assertEquals(2, list.getOriginAdapter().getItemCount());

        android.widget.EditText search = fragment.requireView().findViewById(R.id.ed_note);
        search.setText("領導");
        fragment.requireView().findViewById(R.id.tv_search).performClick();
        // Only the course whose name matches the search text stays.
        Backend.await(() -> list.getOriginAdapter().getItemCount() == 1);
        assertEquals(1, list.getOriginAdapter().getItemCount());

        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getOriginAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // Row 0 is the remaining match, course 2001.
        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2001", opened.getStringExtra("channel_id"));
        // The default of false means a missing extra fails the check.
        assertTrue(opened.getBooleanExtra("isByNote", false));
    }
}
