/*
 * Signs a member in, starts MainActivity and opens its explore tab. The test then checks that the
 * number of tabs follows the member's products and that each tab's lists fill from the server. The
 * main screen rebuilds its tabs on resume, so the permissions stored by member/info only show
 * after a pause and resume. The views are then measured and laid out by hand so the pager builds
 * its pages and the lists their rows. Fragments are reached through the child fragment managers,
 * and rows are counted on the adapters.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.course.fragment.BeltaZaCourseFragment;
import com.tw.beltaza.course.fragment.ClassObjectFragment;
import com.tw.beltaza.course.fragment.CourseFragment;
import com.tw.beltaza.course.fragment.EsgFragment;
import com.tw.beltaza.course.fragment.MasterChannelFragment;
import com.tw.beltaza.course.fragment.OptionalCourseFragment;
import com.tw.beltaza.course.fragment.PromoCourseFragment;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The explore tab of MainActivity shows the tabs the member's products give, and each
 * tab's list fills from the server: the channels, class objects and promotions of Leader Campus, the optional
 * course sets, the podcast channels and the ESG course sets.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Signs the member in and starts the main screen; once member/info has stored the products, the member leaves
     * and comes back (the tabs follow the permissions on resume) and opens the explore tab. Returns it with every
     * page built.
     */
    private CourseFragment explore(String member) throws Exception {
        // Every test account's password is its name followed by -pass.
        backend.signIn(member, member + "-pass");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the BeltaZa permission that member/info stores, or about 4 s.
        Backend.await(backend.local::getBeltaZaPermission);
        // The tabs are rebuilt from the stored permissions on resume, hence the pause and resume.
        app.pause().resume();
        MainActivity main = app.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_course);
        CourseFragment course = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CourseFragment) course = (CourseFragment) f;
        // A few looper rounds let the selected fragment attach its views.
        Backend.idle(5, () -> false);
        View root = course.requireView();
        // Measured and laid out at 1000 by 2000 px, so the pager creates its pages and the lists
        // their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        return course;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Returns null when no child fragment of the type is attached.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static int rows(Fragment f, int listId) {
        RecyclerView list = f.requireView().findViewById(listId);
        // SwipeRecyclerView wraps the adapter, so its origin adapter gives the data rows. -1 marks
        // a list with no adapter yet, which fails the > 0 checks used in the wait.
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void allProductsGiveFourFilledTabs() throws Exception {
        CourseFragment course = explore("amy");
        ViewPager pager = course.requireView().findViewById(R.id.viewPager);
        // amy's products give all four tabs.
        assertEquals(4, pager.getAdapter().getCount());
        BeltaZaCourseFragment leader = child(course, BeltaZaCourseFragment.class);
        // Waits until the ESG, optional and promotion lists all have rows, since they fill
        // independently.
        Backend.await(() -> rows(child(course, EsgFragment.class), R.id.esg_recycle_view) > 0
                && rows(child(course, OptionalCourseFragment.class), R.id.recycler_view) > 0
                && rows(child(leader, PromoCourseFragment.class), R.id.promo_course_recycle_view) > 0);

        // two main channels with 2 and 3 channels: 2 headers + 5 rows; one promotion; the podcast channel and its sub channel
        assertEquals(7, rows(child(leader, MasterChannelFragment.class), R.id.master_channel_recycle_view));
        assertEquals(1, rows(child(leader, PromoCourseFragment.class), R.id.promo_course_recycle_view));
        assertEquals(2, rows(child(course, MasterChannelFragment.class), R.id.master_channel_recycle_view));
        assertEquals(1, rows(child(course, OptionalCourseFragment.class), R.id.recycler_view));
        assertEquals(1, rows(child(course, EsgFragment.class), R.id.esg_recycle_view));

        // The class object entry starts MasterChannelActivity for class object 7, and the intent
        // marks where the tap came from.
        child(leader, ClassObjectFragment.class).requireView().findViewById(R.id.digit_lin).performClick();
        Intent area = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MasterChannelActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("7", area.getStringExtra("id"));
        assertEquals("classObject", area.getStringExtra("source"));
    }

    @Test
    public void beltaZaOnlyGivesOneTab() throws Exception {
        // cal's products give only the Leader Campus tab.
        CourseFragment course = explore("cal");
        ViewPager pager = course.requireView().findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(course.getString(R.string.leader_campus_title), pager.getAdapter().getPageTitle(0));
    }
}
