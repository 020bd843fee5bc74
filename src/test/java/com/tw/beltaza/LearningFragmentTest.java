/*
 * Opens the main screen signed in, switches to the learning tab and watches the LearningFragment's
 * pager and the re-plan button as the backend state changes between resumes. Each pause and resume
 * makes the fragment ask for the questionnaire status again. So the test always changes the
 * backend first and resumes after, then waits for the pages or the started activity that the new
 * status should bring.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tw.beltaza.learning.LearningFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The learning tab of the main screen asks for the questionnaire status on every return: without a plan only
 * the plan page; with one the plan and map pages and the re-plan button; with every stage done it opens the
 * questionnaire to update the plan.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningFragmentTest {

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
    public void statusDecidesThePages() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_learning);
        LearningFragment learning = null;
        // Picks the LearningFragment out of the attached fragments; if the tab switch did not
        // attach one, learning stays null and the next line fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof LearningFragment) learning = (LearningFragment) f;
        ViewPager pager = learning.requireView().findViewById(R.id.viewPager);
        View replan = main.findViewById(R.id.replan_btn);
        // The condition never holds, so the whole wait passes; the one-page check below is about a
        // second page that must not turn up.
        Backend.await(() -> false);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, replan.getVisibility());

        backend.call("POST", "learn-plan/questionnaire?user_id=1001", "purpose=1&current_role=1&future_role=2&improvement=1");
        controller.pause().resume();
        Backend.await(() -> pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, replan.getVisibility());

        // both stages' course sets certified (101 bought, its units read and tested; 102 included): no move on is sent after the last stage
        backend.server.grantPurchase("1001", "101");
        for (String unit : new String[]{"2001", "2002", "2003"}) backend.call("POST", "course/" + unit + "/read", "user_id=1001");
        for (String unit : new String[]{"2001", "2002"}) backend.call("POST", "exam/" + unit + "/finish", "user_id=1001&correct=1");
        backend.call("POST", "certificate/102", "user_id=1001");
        // Activities started earlier are cleared so that the wait below only sees a start made by
        // this resume.
        shadowOf(main).clearNextStartedActivities();
        controller.pause().resume();
        // The test peeks rather than takes, so the intent is still there for
        // getNextStartedActivity just after.
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), update.getComponent().getClassName());
        // The flag marks the questionnaire as updating the plan the member already has rather than
        // filling a first one.
        assertTrue(update.getBooleanExtra("isUpdate", false));
    }
}
