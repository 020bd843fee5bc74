/*
 * Drives CourseIntroductionActivity under Robolectric against a Backend signed in as user 1001.
 * Each screen is built from an Intent whose courseOrPromote extra picks the mode, and the test
 * then waits until its lists fill. Helpers find the unit list inside the SingleCourseListFragment,
 * lay it out so rows exist, and click them. Assertions then read the next started activity's
 * extras or the favourites the server stored. setUp builds a fresh Backend for each test and
 * tearDown stops it, so stored state does not carry from one test to the next.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.fragment.RecommendFragment;
import com.tw.beltaza.course.fragment.SingleCourseListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A course set's introduction shows its info and units; the favourite toggle reaches the
 * server; an unbought unit shows the buy hint, an included or bought one opens the unit screen. In course mode
 * the recommendations fill; in promote mode the blocks' units list and a tap opens the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseIntroductionActivityTest {

    /**
     * Its server field is read back through stored(kind, user), and its local field sets the flags
     * the screens read.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // signIn returns the Backend itself, so the signed-in instance is the one kept. User 1001
        // in the later stored and grantPurchase calls is this member.
        backend = new Backend().signIn("amy", "amy-pass");
        // Registers Picasso's provider by hand so the image loads that the introduction screen
        // makes can start.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's new Backend start from nothing.
        backend.stop();
    }

    /**
     * Opens the introduction in course-set mode and returns only once the unit list has a row.
     * Units arrive after the screen is set up, and tapFirstUnit needs row 0 to exist.
     */
    private CourseIntroductionActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseIntroductionActivity.class);
        intent.putExtra("courseOrPromote", "course-set");
        intent.putExtra("id", id);
        CourseIntroductionActivity activity = Robolectric.buildActivity(CourseIntroductionActivity.class, intent).setup().get();
        // units(activity) is null until the fragment has a view, and the adapter can be attached
        // later, so each link is checked before the count is read.
        Backend.await(() -> units(activity) != null && units(activity).getAdapter() != null
                && units(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Returns the recycle_view of the first SingleCourseListFragment that already has a view, or
     * null while none is attached.
     */
    private static RecyclerView units(CourseIntroductionActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleCourseListFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycle_view);
            }
        }
        return null;
    }

    private static void tapFirstUnit(CourseIntroductionActivity activity) {
        RecyclerView list = units(activity);
        // The list is measured and given a 1000 by 2000 box by hand. Without a layout,
        // findViewHolderForAdapterPosition(0) has no holder to return, and the click would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void showsInfoUnitsAndFavourite() throws Exception {
        CourseIntroductionActivity activity = open("101");

        // The title comes from the course set's reply, not from the intent, so this checks that
        // the data loaded.
        assertEquals("領導力入門", ((TextView) activity.findViewById(R.id.information_title)).getText().toString());
        assertTrue(units(activity).getAdapter().getItemCount() > 0);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the favourite item's handler as if the menu item were
        // tapped.
        toolbar.getMenu().performIdentifierAction(R.id.course_introduction_favorite, 0);
        // The favourite is written by a request, so the test waits until the stored favourites of
        // user 1001 contain course_set:101 before asserting.
        Backend.await(() -> backend.server.stored("fav", "1001").contains("course_set:101"));
        assertTrue(backend.server.stored("fav", "1001").contains("course_set:101"));
    }

    @Test
    public void unboughtUnitShowsBuyHint() throws Exception {
        CourseIntroductionActivity activity = open("101");
        tapFirstUnit(activity);
        // Set 101 has not been bought at this point, so the tap shows layout_hint instead of
        // starting an activity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_hint).getVisibility());
    }

    @Test
    public void includedOrBoughtUnitOpensContent() throws Exception {
        // 102 is in amy's product (sales_type "1"): its units open with no purchase
        CourseIntroductionActivity included = open("102");
        tapFirstUnit(included);
        // channel_id carries the course set id over to the unit screen.
        assertEquals("102", shadowOf(included).getNextStartedActivity().getStringExtra("channel_id"));

        // Once set 101 is granted to user 1001, the same tap that showed the hint in
        // unboughtUnitShowsBuyHint starts CourseContentActivity.
        backend.server.grantPurchase("1001", "101");
        CourseIntroductionActivity activity = open("101");
        tapFirstUnit(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("channel_id"));
    }

    /**
     * Works like units but for any fragment class, here RecommendFragment. Returns null while no
     * fragment of that type has a view.
     */
    private static RecyclerView list(CourseIntroductionActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recycle_view);
        }
        return null;
    }

    private static int rows(RecyclerView list) {
        // Counts 0 for a missing list or adapter, so a wait can poll it before the fragment
        // exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void courseModeRecommendsAndUnfavourites() throws Exception {
        // The permission flag is set locally before the screen opens.
        backend.local.setBeltaZaPermission(true);
        // Set 103 starts out bookmarked through the API, so the toolbar tap later in this test
        // removes the bookmark instead of adding one.
        backend.call("POST", "favorite/add", "user_id=1001&id=103&type=course_set");
        // as the ESG list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseIntroductionActivity.class);
        intent.putExtra("courseOrPromote", "course");
        intent.putExtra("id", "103");
        CourseIntroductionActivity activity = Robolectric.buildActivity(CourseIntroductionActivity.class, intent).setup().get();
        // The recommendations load after the course set's reply, so the wait is on their row
        // count.
        Backend.await(() -> rows(list(activity, RecommendFragment.class)) > 0);

        assertEquals("永續經營實務", ((TextView) activity.findViewById(R.id.information_title)).getText().toString());
        // Course mode shows three tabs, one more than the two of promote mode checked below.
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        // 104 shares the course set's channel
        assertEquals(1, rows(list(activity, RecommendFragment.class)));

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.course_introduction_favorite, 0);
        // Waits for the removal request to land before reading the store.
        Backend.await(() -> !backend.server.stored("fav", "1001").contains("course_set:103"));
        // An empty JSON object is expected because 103 was the only bookmark this member had.
        assertEquals("{}", backend.server.stored("fav", "1001"));
    }

    @Test
    public void promoteModeListsBlocksAndOpensTheTappedUnit() throws Exception {
        // as PromoCourseFragment opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseIntroductionActivity.class);
        // Promote mode takes its title, counts and period from extras. The period text asserted
        // below is built from startTime and endTime.
        intent.putExtra("courseOrPromote", "promote");
        intent.putExtra("title", "新手主管特輯");
        intent.putExtra("nums", "2");
        intent.putExtra("total_time", "18");
        intent.putExtra("id", "901");
        intent.putExtra("startTime", "2026-01-01");
        intent.putExtra("endTime", "2099-12-31");
        CourseIntroductionActivity activity = Robolectric.buildActivity(CourseIntroductionActivity.class, intent).setup().get();
        Backend.await(() -> rows(units(activity)) > 0);

        assertEquals("新手主管特輯", ((TextView) activity.findViewById(R.id.information_title)).getText().toString());
        assertEquals("開課期間：2026/01/01~2099/12/31", ((TextView) activity.findViewById(R.id.information_open_class_time)).getText().toString());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        // the block's name, then its two units
        RecyclerView units = units(activity);
        // There are three rows: the block's header, then its two units. Adapter position 2 is
        // therefore the block's second unit.
        assertEquals(3, rows(units));
        units.measure(0, 0);
        units.layout(0, 0, 1000, 2000);
        // Lays the list out by hand, as in tapFirstUnit, so a holder exists for position 2.
        units.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("promo", next.getStringExtra("type"));
        assertEquals("901", next.getStringExtra("id"));
        // Tapping adapter position 2 gives position 1, because the header row is not counted among
        // the units.
        assertEquals(1, next.getIntExtra("position", -1));
    }
}
