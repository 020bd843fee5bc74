/*
 * Hosts the class list fragment in a bare activity for amy and checks the open and ended counts in
 * the tab labels. It then taps the first open class and starts the class screen with the very
 * intent that tap produced, rather than one made by hand. Finally it checks that this screen
 * builds three tabs.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.student.StudentClassActivity;
import com.tw.beltaza.student.fragment.StudentClassFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "my tasks" counts the member's open and ended classes; an open class opens its screen with
 * the total, not-passed and learning-topic tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentClassFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void openAndEndedThenTheTabs() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudentClassFragment fragment = StudentClassFragment.instance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView open = fragment.requireView().findViewById(R.id.class_open);
        TextView ended = fragment.requireView().findViewById(R.id.class_end);
        SwipeRecyclerView list = fragment.requireView().findViewById(R.id.student_class_recycle_view);
        // The full-width bracket shows up in the ended label only once the counts are in.
        Backend.await(() -> list.getOriginAdapter() != null && ended.getText().toString().contains("（"));
        assertEquals("進行中（1）", open.getText().toString());
        assertEquals("已過期（1）", ended.getText().toString());

        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getOriginAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        // Robolectric records the start instead of running the screen; the recorded intent is
        // reused below.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(StudentClassActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("601", opened.getStringExtra("id"));

        // The screen is only created and started, not resumed, and the tabs still arrive once the
        // class data does.
        StudentClassActivity screen = Robolectric.buildActivity(StudentClassActivity.class, opened).create().start().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        Backend.await(() -> tabs.getTabCount() == 3);
        assertEquals(3, tabs.getTabCount());
        // The second tab is the not-passed one.
        assertEquals("未通過", tabs.getTabAt(1).getText().toString());
    }
}
