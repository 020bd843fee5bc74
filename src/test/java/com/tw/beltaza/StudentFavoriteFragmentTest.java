/*
 * Adds two favourites for user 1001, a unit and a course set, then hosts the favourites fragment.
 * It checks that the list holds only the unit and taps that row's bookmark. The stored favourites
 * are then read straight from the test server to see that the unit is gone and the course set is
 * kept.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.student.fragment.StudentFavoriteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "my favourites" lists the favourite units, and tapping a unit's bookmark removes it
 * (favorite/delete with the kind "course").
 */
@RunWith(RobolectricTestRunner.class)
public class StudentFavoriteFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // The course_set entry is there to show that favourites of other kinds are neither listed
        // nor removed.
        backend.call("POST", "favorite/add", "user_id=1001&id=2002&type=course");
        backend.call("POST", "favorite/add", "user_id=1001&id=101&type=course_set");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsUnitsAndRemovesOne() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudentFavoriteFragment fragment = StudentFavoriteFragment.instance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.single_course_recycle_view);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // One row, although two favourites exist.
        assertEquals(1, adapter.getItemCount());

        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // The tap goes to the bookmark view inside the row, not to the row itself.
        row.itemView.findViewById(R.id.favorite).performClick();
        // Removal goes through a request, so the stored favourites are polled until the unit's
        // entry disappears.
        Backend.await(() -> !backend.server.stored("fav", "1001").contains("course:2002"));
        String left = backend.server.stored("fav", "1001");
        // Entries are stored as kind:id, and the failure message is the whole stored text.
        assertTrue(left, !left.contains("course:2002") && left.contains("course_set:101"));
    }
}
