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

import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.course.fragment.SingleCourseListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J11: a course set's introduction shows its info and units; the favourite toggle reaches the
 * server; an unbought unit shows the buy hint, a bought one opens the unit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseIntroductionActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CourseIntroductionActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseIntroductionActivity.class);
        intent.putExtra("courseOrPromote", "course-set");
        intent.putExtra("id", id);
        CourseIntroductionActivity activity = Robolectric.buildActivity(CourseIntroductionActivity.class, intent).setup().get();
        Backend.await(() -> units(activity) != null && units(activity).getAdapter() != null
                && units(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void showsInfoUnitsAndFavourite() throws Exception {
        CourseIntroductionActivity activity = open("101");

        assertEquals("領導力入門", ((TextView) activity.findViewById(R.id.information_title)).getText().toString());
        assertTrue(units(activity).getAdapter().getItemCount() > 0);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.course_introduction_favorite, 0);
        Backend.await(() -> backend.server.stored("fav", "1001").contains("course_set:101"));
        assertTrue(backend.server.stored("fav", "1001").contains("course_set:101"));
    }

    @Test
    public void unboughtUnitShowsBuyHint() throws Exception {
        CourseIntroductionActivity activity = open("101");
        tapFirstUnit(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_hint).getVisibility());
    }

    @Test
    public void boughtUnitOpensContent() throws Exception {
        backend.server.grantPurchase("1001", "101");
        CourseIntroductionActivity activity = open("101");
        tapFirstUnit(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("channel_id"));
    }
}
