/*
 * Tests HomeFragment two ways: alone in a bare AppCompatActivity for section counts, and inside
 * MainActivity, through mainHome, for tap targets. setUp signs in one member and writes the local
 * permission and last-read values that both paths read. mainHome signs in the given member and
 * waits for member info to set the start time. It then pauses and resumes the activity and waits
 * for at least two banners. tap binds a fresh view holder rather than laying out the list, and
 * tapBanner clicks a banner image. Both return the application's next started intent, which
 * assertOpens checks by class and by extras given as name and value pairs.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.home.BannerFragment;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.home.BannerWebActivity;
import com.tw.beltaza.home.EditClassObjectActivity;
import com.tw.beltaza.home.HomeFragment;
import com.tw.beltaza.student.StudentClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Signed in, the home page reads index/v2/member and fills the sections the member may see:
 * new courses and tasks with the BeltaZa permission, no ESG section without the ESG one; the
 * "continue reading" bar names the last unit read. From the main screen's home tab, each tap opens what the banner's
 * type or the section says, and an overdue member is stopped at the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Cal holds BeltaZa (product 1) without ESG, and class 601 is required for him.
        backend = new Backend().signIn("cal", "cal-pass");
        // The banners load through Picasso, whose provider (in the manifest) Robolectric does not create.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // These flags, and the last-read id and title, are what the home page reads to pick its
        // sections and fill the continue-reading bar.
        backend.local.setBeltaZaPermission(true);
        backend.local.setEsgPermission(false);
        backend.local.setLastReadId("2001");
        backend.local.setLastReadTitle("什麼是領導");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void memberIndexFillsTheAllowedSections() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView news = home.requireView().findViewById(R.id.rv_news_course);
        // Only the new-courses list is awaited. The other lists are read straight after it.
        Backend.await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        View root = home.requireView();

        // The sample's four course sets, and Cal's one required class (601).
        assertEquals(4, news.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rv_required_task)).getAdapter().getItemCount());
        // Without the ESG permission set in setUp, the ESG section stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.main_esg_layout).getVisibility());
        assertEquals("什麼是領導", ((TextView) root.findViewById(R.id.last_read)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.last_read_lin).getVisibility());
    }

    /** The main screen for the member; once member/info has stored the products, it resumes and reads the index again. */
    private HomeFragment mainHome(String member) throws Exception {
        backend.signIn(member, member + "-pass");
        // Clearing the start time lets the next wait tell when member/info has stored it again.
        backend.local.setUserStartTime("");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> !backend.local.getUserStartTime().isEmpty());
        // The pause and resume come only after that wait, so the repeated index read sees what
        // member/info stored.
        app.pause().resume();
        HomeFragment home = null;
        // Keeps the last HomeFragment among MainActivity's fragments. If none is attached, home
        // stays null.
        for (Fragment f : app.get().getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = (HomeFragment) f;
        // Copied into an effectively final variable so the lambda below can capture it.
        HomeFragment shown = home;
        // More than one banner means the pager has built past its first page. The third banner is
        // built only when the pager moves, later in the test.
        Backend.await(() -> banners(shown).size() > 1);
        // Clears the intents started during startup, so each tap's getNextStartedActivity returns
        // only that tap's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    /**
     * Maps each attached BannerFragment by its type argument. A second banner of the same type
     * would replace the first.
     */
    private static Map<String, BannerFragment> banners(HomeFragment home) {
        Map<String, BannerFragment> byType = new HashMap<>();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof BannerFragment && f.getView() != null) byType.put(f.requireArguments().getString("type"), (BannerFragment) f);
        }
        return byType;
    }

    private static int rows(View section, int listId) {
        // Throws a NullPointerException while the list has no adapter, so callers wait for one
        // first.
        return ((RecyclerView) section.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the row at position of the list inside section; returns the intent started. */
    private static Intent tap(View section, int listId, int position) {
        RecyclerView list = section.findViewById(listId);
        // Creates and binds a holder for the position directly, so no measure or layout is needed,
        // and the click reaches the listener set at bind time.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, position);
        holder.itemView.performClick();
        // Returns null when the click started nothing, which overdueMemberIsStoppedAtTheBanner
        // relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent tapBanner(HomeFragment home, String type) {
        // Throws if no banner of that type is attached, which is why the callers wait for the
        // banners first.
        banners(home).get(type).requireView().findViewById(R.id.banner_img).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent, String... extras) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // extras alternate name then value, so "type", "banner", "id", "2003" checks two extras.
        // An odd count would index past the end on the last pair.
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
    }

    @Test
    public void homeTabTapsOpenWhatEachPartSays() throws Exception {
        // Signing in here lets the purchase and the read be made for this member before mainHome
        // signs the same member in again.
        backend.signIn("amy", "amy-pass");
        backend.server.grantPurchase("1001", "101");
        backend.call("POST", "course/2001/read", "user_id=1001"); // course set 101 in progress
        HomeFragment home = mainHome("amy");
        View root = home.requireView();

        // Amy's sections: her followed channel 11 and its set, the four sets ranked, the promotion, the optional,
        // ESG and podcast lists, and set 101 in progress; from the older index her two class objects and the row that
        // adds more, the two sets of those class objects recommended, and from CW the one focus item.
        View channels = root.findViewById(R.id.main_channels_layout);
        assertEquals(1, rows(channels, R.id.rv_main_follow_channels));
        assertEquals(1, rows(channels, R.id.rv_main_channels_content));
        assertEquals(4, rows(root, R.id.rv_hot_course));
        assertEquals(1, rows(root.findViewById(R.id.main_promo_course_layout), R.id.rv_main_master_cheers));
        assertEquals(1, rows(root.findViewById(R.id.main_master_channel_layout), R.id.rv_main_master_cheers));
        assertEquals(1, rows(root.findViewById(R.id.main_esg_layout), R.id.rv_main_master_cheers));
        assertEquals(2, rows(root, R.id.main_cw_podcasts_recycle_view));
        assertEquals(1, rows(root, R.id.rv_progress_task));
        assertEquals(View.VISIBLE, root.findViewById(R.id.main_cw_podcasts).getVisibility());
        View recommended = root.findViewById(R.id.main_manager_recommended);
        // These three lists fill from requests of their own, after the main index, so they get a
        // separate wait.
        Backend.await(() -> ((RecyclerView) recommended.findViewById(R.id.main_manager_recommended_recycle_view)).getAdapter() != null
                && rows(root, R.id.rv_cw_focus_view) > 0);
        // Three rows: the two class objects, then the row that adds more. The tap at position 2
        // below uses that last row.
        assertEquals(3, rows(root, R.id.main_class_object_recycle_view));
        assertEquals(2, rows(recommended, R.id.main_manager_recommended_recycle_view));
        assertEquals(1, rows(root, R.id.rv_cw_focus_view));

        // the third banner is built once the pager moves on
        ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.banner_viewpager)).setCurrentItem(2);
        Backend.await(() -> banners(home).containsKey("series"));
        // Each banner's type decides the screen it opens: web opens BannerWebActivity with a url,
        // course opens the unit screen, and series opens the introduction in promote mode.
        assertOpens(BannerWebActivity.class, tapBanner(home, "web"), "url", "http://127.0.0.1/about");
        assertOpens(CourseContentActivity.class, tapBanner(home, "course"), "type", "banner", "id", "2003");
        assertOpens(CourseIntroductionActivity.class, tapBanner(home, "series"), "courseOrPromote", "promote", "id", "901");

        // Row 0 of the followed channel's content is set 101, which opens in course mode.
        assertOpens(CourseIntroductionActivity.class, tap(channels, R.id.rv_main_channels_content, 0), "courseOrPromote", "course", "id", "101");
        assertOpens(CourseIntroductionActivity.class, tap(root.findViewById(R.id.main_promo_course_layout), R.id.rv_main_master_cheers, 0),
                "courseOrPromote", "promote", "id", "901");
        // The required class 601 opens StudentClassActivity with type 1.
        assertOpens(StudentClassActivity.class, tap(root, R.id.rv_required_task, 0), "id", "601", "type", "1");
        assertOpens(CourseContentActivity.class, tap(root, R.id.main_cw_podcasts_recycle_view, 0), "type", CourseContentActivity.TYPE_CW_PODCAST, "id", "7001");

        // Row 0 is the first class object, area 1, and it opens its channel with classObject as
        // the source.
        assertOpens(MasterChannelActivity.class, tap(root, R.id.main_class_object_recycle_view, 0), "id", "1", "source", "classObject", "title", "領導管理");
        // Row 2 is the add row. It opens the editor, and no extras are passed to check.
        assertOpens(EditClassObjectActivity.class, tap(root, R.id.main_class_object_recycle_view, 2));
        // Row 1 of the recommended list is set 101.
        assertOpens(CourseIntroductionActivity.class, tap(recommended, R.id.main_manager_recommended_recycle_view, 1), "courseOrPromote", "course", "id", "101");

        root.findViewById(R.id.keep_going_read).performClick();
        // The continue-reading button opens the unit screen with type lastRead.
        assertOpens(CourseContentActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "type", "lastRead");
    }

    @Test
    public void overdueMemberIsStoppedAtTheBanner() throws Exception {
        // This member is overdue, so the banner tap starts nothing and a toast is shown instead.
        HomeFragment home = mainHome("ben");
        assertNull(tapBanner(home, "course"));
        assertEquals("您的帳號已逾期", ShadowToast.getTextOfLatestToast());
    }
}
