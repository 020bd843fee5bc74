/*
 * Drives the learning map for role "1" inside a bare host activity, taps its first core row and
 * feeds the intent that tap starts into LearningCourseActivity. Before any screen is built, setUp
 * grants course set 101 to member 1001 and marks one of its units read. As a result the course
 * screen has exactly one set, and that set sits in the in-progress tab rather than the none-read
 * one. The backend is stopped after each test so no state carries into the next.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.learning.LearningMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The learning map of the member's role lists its cores; a core opens its course sets, split by learn status
 * (none read / in progress), with the core's finished/total count.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningCourseActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        backend.server.grantPurchase("1001", "101");
        backend.call("POST", "course/2001/read", "user_id=1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void coreOpensItsCourseSetsByStatus() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LearningMapFragment map = new LearningMapFragment("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
        RecyclerView cores = map.requireView().findViewById(R.id.rv_learning_map);
        // The list fills asynchronously from the backend, so the test waits for a non-empty
        // adapter before checking the count; otherwise the count check could race the response.
        Backend.await(() -> cores.getAdapter().getItemCount() > 0);
        assertEquals(2, cores.getAdapter().getItemCount());

        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cores.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(cores, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("領導/帶人", opened.getStringExtra("core") + "/" + opened.getStringExtra("keyword"));

        LearningCourseActivity screen = Robolectric.buildActivity(LearningCourseActivity.class, opened).setup().get();
        TextView count = screen.findViewById(R.id.tv_learn_map_count);
        Backend.await(() -> count.getText().length() > 0);
        // The core has one set and none finished: a set with a single read unit is not yet counted
        // as finished, which gives 0/1.
        assertEquals("0/1", count.getText().toString());
        assertEquals(2, screen.getSupportFragmentManager().getFragments().size());
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            RecyclerView sets = tab.requireView().findViewById(R.id.recycler_view);
            // Each tab carries its learn status in its arguments. The none-read tab must be empty
            // and show its empty text; the other tab holds the one begun set and hides the empty
            // text.
            boolean unread = LearningCourseActivity.LEARN_STATUS_UNREAD.equals(tab.requireArguments().getString("learn_status"));
            assertEquals(unread ? 0 : 1, sets.getAdapter().getItemCount());
            assertEquals(unread ? View.VISIBLE : View.GONE, tab.requireView().findViewById(R.id.tv_empty).getVisibility());
        }
    }
}
