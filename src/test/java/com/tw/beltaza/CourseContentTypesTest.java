/*
 * Opens CourseContentActivity once for each entry type, each time against a new backend with a
 * signed-in member. Every opening must record unit 2001 as read on the server, give the pager the
 * expected number of pages, and load the article's text into the web view.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.responses.data.CourseListObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Each way the unit screen is opened (a course set's units, a single unit, the favourites,
 * the last read unit, a promotion) loads the article unit 2001 into the web view among its unit
 * list and marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseContentTypesTest {

    private Backend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    private CourseContentActivity opensAndMarksRead(String what, int units, Intent intent) throws Exception {
        // Each call replaces the previous backend with a new one, so entries in the same test
        // share no server or stored state.
        if (backend != null) backend.stop();
        backend = new Backend().signIn("amy", "amy-pass");
        backend.local.setShowedUnitGuide(true);
        // The last-read entry opens whatever id is stored here, 2001.
        backend.local.setLastReadId("2001");
        // Set 101 is granted so that unit 2001 is shown rather than gated.
        backend.server.grantPurchase("1001", "101");
        CourseContentActivity activity = Robolectric.buildActivity(CourseContentActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), CourseContentActivity.class)).setup().get();
        Backend.await(() -> backend.server.stored("read", "1001").contains("2001"));

        assertTrue(what, backend.server.stored("read", "1001").contains("2001"));
        // units is the expected page count: 2 for set 101 and for promotion 901, and 1 for the
        // single, favourite and last-read entries.
        assertEquals(what, units, ((ViewPager) activity.findViewById(R.id.course_content_view_page)).getAdapter().getCount());
        WebView article = activity.findViewById(R.id.content_web_view);
        // The check is on the data passed to loadDataWithBaseURL, the article HTML rather than a
        // URL.
        assertTrue(what, shadowOf(article).getLastLoadDataWithBaseURL().data.contains("領導是影響他人達成目標"));
        return activity;
    }

    @Test
    public void everyEntryLoadsTheUnitAndMarksItRead() throws Exception {
        opensAndMarksRead("course set", 2, new Intent().putExtra("type", "").putExtra("channel_id", "101").putExtra("position", 0));
        opensAndMarksRead("single", 1, new Intent().putExtra("type", "single").putExtra("channel_id", "2001").putExtra("position", 0));
        // The favourites entry takes its unit list from the intent; here that list is the one
        // object for unit 2001.
        CourseListObject favourite = new CourseListObject();
        favourite.setId("2001");
        favourite.setTitle("什麼是領導");
        favourite.setType("文章");
        ArrayList<CourseListObject> favourites = new ArrayList<>();
        favourites.add(favourite);
        opensAndMarksRead("favourite", 1, new Intent().putExtra("type", "favorite").putExtra("courseListObjects", favourites).putExtra("position", 0));
        opensAndMarksRead("last read", 1, new Intent().putExtra("type", "lastRead"));
        opensAndMarksRead("promotion", 2, new Intent().putExtra("type", "promo").putExtra("id", "901").putExtra("position", 0));
    }

    @Test
    public void favoriteOnASingleUnitKeepsTheScreen() throws Exception {
        CourseContentActivity activity = opensAndMarksRead("single", 1, new Intent().putExtra("type", "single").putExtra("channel_id", "2001").putExtra("position", 0));
        ((Toolbar) activity.findViewById(R.id.course_content_toolbar)).getMenu().performIdentifierAction(R.id.course_content_favorite, 0);
        // The screen must stay open after the item runs on a single unit.
        assertFalse(activity.isFinishing());
    }
}
