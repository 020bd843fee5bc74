/*
 * Walks the bookmark flow for user 1001. The introduction for set 102 toggles its own favourite
 * from the toolbar and a unit's favourite from that unit's row, and the server's stored favourites
 * are polled after each change. StudentFavoriteFragment in a bare host is then made to load each
 * of its lists. The introduction activity stays alive after the student tab opens. Its toolbar can
 * therefore remove the set bookmark, and the tab's list is reloaded to show it gone.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.fragment.SingleCourseListFragment;
import com.tw.beltaza.student.fragment.StudentFavoriteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The introduction bookmarks and unbookmarks its course set, its unit list a unit; the
 * student tab's course-set and podcast lists show what is bookmarked.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the raw stored favourites of user 1001, which the tests check by substring such as
     * course:2003 or course_set:102.
     */
    private String favs() {
        return backend.server.stored("fav", "1001");
    }

    private static RecyclerView units(CourseIntroductionActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleCourseListFragment && f.getView() != null) return f.getView().findViewById(R.id.recycle_view);
        }
        return null;
    }

    /**
     * Clicks a tab title and returns the list's new row count. It waits for the count to differ
     * from its value before the click. For example, 1 row before and 0 after, as in the last
     * check, returns 0.
     */
    private static int shown(StudentFavoriteFragment tab, int title, int list) throws InterruptedException {
        RecyclerView rows = tab.requireView().findViewById(list);
        int before = rows.getAdapter().getItemCount();
        tab.requireView().findViewById(title).performClick();
        // Waiting for a change, not for a value, lets the same helper serve both a list that fills
        // and a list that empties.
        Backend.await(() -> rows.getAdapter().getItemCount() != before);
        return rows.getAdapter().getItemCount();
    }

    @Test
    public void bookmarksShowInTheStudentTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseIntroductionActivity.class)
                .putExtra("courseOrPromote", "course-set").putExtra("id", "102");
        CourseIntroductionActivity intro = Robolectric.buildActivity(CourseIntroductionActivity.class, intent).setup().get();
        Backend.await(() -> units(intro) != null && units(intro).getAdapter() != null && units(intro).getAdapter().getItemCount() > 0);
        Toolbar toolbar = intro.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.course_introduction_favorite, 0);
        RecyclerView list = units(intro);
        // The list is laid out so that row 0 has a view holder whose favorite button can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Unit 2003 is the first unit of set 102, so this tap adds course:2003 alongside the set
        // bookmark from the toolbar.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favorite).performClick();
        // Both bookmarks are written by requests, so the test waits until both keys are stored.
        Backend.await(() -> favs().contains("course:2003") && favs().contains("course_set:102"));
        assertTrue(favs(), favs().contains("course:2003") && favs().contains("course_set:102"));
        list.layout(0, 0, 1000, 2000);
        // A second tap on the same row's button removes the unit bookmark again.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favorite).performClick();
        Backend.await(() -> !favs().contains("course:2003"));
        assertFalse(favs(), favs().contains("course:2003"));

        // Adds podcast 7001 through the API so the podcast list has exactly one row to show.
        backend.call("POST", "favorite/add", "user_id=1001&id=7001&type=podcast");
        AppCompatActivity student = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudentFavoriteFragment tab = StudentFavoriteFragment.instance();
        student.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // At this point one course set (102) and one podcast (7001) are bookmarked.
        assertEquals(1, shown(tab, R.id.favorite_course_list, R.id.single_course_set_recycle_view));
        assertEquals(1, shown(tab, R.id.tv_cw_podcast_favorite_course_list, R.id.swipe_rv_cw_podcast_favorite));

        // The introduction's toolbar from earlier is used again, and this tap removes the bookmark
        // for set 102.
        toolbar.getMenu().performIdentifierAction(R.id.course_introduction_favorite, 0);
        Backend.await(() -> !favs().contains("course_set:102"));
        // The course-set list drops from 1 row to 0 once reloaded.
        assertEquals(0, shown(tab, R.id.favorite_course_list, R.id.single_course_set_recycle_view));
    }
}
