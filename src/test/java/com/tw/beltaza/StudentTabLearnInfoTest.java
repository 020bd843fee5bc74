/*
 * Starts the main screen for a member, switches to the student tab and checks the learning-record
 * block it hosts. The checks cover the counts for the member's range, how they change when a new
 * range is confirmed in the date dialog, the radar chart's two data sets, and the podcast and ESG
 * blocks. studentTab does the shared setup in a fixed order: sign in and reset local state, build
 * the main screen, wait for the permissions, switch tab, lay the views out and wait for the
 * counts. Every main screen it builds is kept so teardown can take it down.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tw.beltaza.student.StudentFragment;
import com.tw.beltaza.student.fragment.LearnExperienceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * From the student tab of the main screen: the learning record counts the member's range, a range picked in the
 * date dialog asks learn-info again for that range and the counts follow it, the radar chart gets the member's and the company's averages, and
 * the podcast and ESG blocks show only with their permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentTabLearnInfoTest {

    private Backend backend;
    /**
     * Holds every main screen built by studentTab, one per call; one test builds two.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> app : started) app.pause().stop().destroy(); // frees the fragments for later tests
        backend.stop();
    }

    /** Starts the main screen for the member, waits for member/info's permissions, and opens the student tab. */
    private LearnExperienceFragment studentTab(String member) throws Exception {
        backend.signIn(member, member + "-pass");
        // Sets the start of the member's range and clears the permission flag, so the wait below
        // sees it turn true only when member/info has answered for this member.
        backend.local.setUserStartTime("2026-01-01");
        backend.local.setBeltaZaPermission(false);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(app);
        Backend.await(backend.local::getBeltaZaPermission);
        // Pausing and resuming runs the screen's resume step again now that the permissions are
        // stored.
        app.pause().resume();
        MainActivity main = app.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_student);
        StudentFragment student = null;
        // The student fragment is found after the tab switch adds it; a null here makes the
        // requireView below throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof StudentFragment) student = (StudentFragment) f;
        Backend.idle(5, () -> false);
        View root = student.requireView();
        // Laying out at 1000 x 2000 lets the tab's pager make its child fragment views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 2000);
        LearnExperienceFragment info = student.learnExperienceFragment;
        TextView attended = info.requireView().findViewById(R.id.attended_course);
        // The wait needs a non-zero attended count, so every test reads at least one unit before
        // calling this; otherwise it never succeeds.
        Backend.await(() -> !"0".contentEquals(attended.getText()) && attended.getText().length() > 0);
        return info;
    }

    /**
     * Entry values in index order, one per radar axis.
     */
    private static List<Float> values(IRadarDataSet set) {
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getValue());
        return out;
    }

    @Test
    public void pickedRangeAsksAgainAndRadarGetsBothAverages() throws Exception {
        backend.server.grantPurchase("1001", "101");
        // Reads 2001 under a fixed clock so its record falls inside the month picked later, then
        // returns to the real clock for the read of 2003.
        backend.server.setClock(Clock.fixed(LocalDate.of(2026, 3, 5).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        backend.call("POST", "course/2001/read", "user_id=1001");
        backend.server.setClock(Clock.systemDefaultZone());
        backend.call("POST", "course/2003/read", "user_id=1001");

        View root = studentTab("amy").requireView();
        TextView attended = root.findViewById(R.id.attended_course);
        TextView prospective = root.findViewById(R.id.prospective_certified_course_set);
        assertEquals("2", attended.getText().toString());
        assertEquals("1", prospective.getText().toString()); // 102, all read today
        // class object 1 holds units 2001-2002 (half read), 2 holds 2003 (read); the company (amy, ben, cal) averages a third
        List<IRadarDataSet> sets = ((RadarChart) root.findViewById(R.id.learn_experience_radar)).getData().getDataSets();
        // Member: 1 of 2 units read in object 1 gives 50 and 1 of 1 in object 2 gives 100; the
        // other six axes are empty.
        assertEquals(List.of(50f, 100f, 0f, 0f, 0f, 0f, 0f, 0f), values(sets.get(0)));
        // Company: averaged over three members, 50 / 3 = 16.7 and 100 / 3 = 33.3, shown without
        // the fraction as 16 and 33.
        assertEquals(List.of(16f, 33f, 0f, 0f, 0f, 0f, 0f, 0f), values(sets.get(1)));

        root.findViewById(R.id.data_filter).performClick();
        // The filter opens a dialog with a start picker and an end picker.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePickerStart)).updateDate(2026, 2, 1);
        ((DatePicker) picker.findViewById(R.id.datePickerEnd)).updateDate(2026, 2, 31);
        // Confirming asks learn-info again for the picked range.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the 2001 read falls inside the picked range, so the attended count drops to 1.
        Backend.await(() -> "1".contentEquals(attended.getText()));
        // DatePicker months count from zero, so the month 2 set above shows as 3 in the label.
        assertEquals("2026-3-1～2026-3-31", ((TextView) root.findViewById(R.id.date_filter_value)).getText().toString());
        assertEquals("1", attended.getText().toString());
        // With the 2003 read left outside the range, no set counts here any more.
        assertEquals("0", prospective.getText().toString());
    }

    @Test
    public void podcastAndEsgBlocksFollowThePermissions() throws Exception {
        // cal needs a read so that studentTab's wait on the attended count can end.
        backend.call("POST", "course/2003/read", "user_id=1003");
        View cal = studentTab("cal").requireView();
        // cal is the member without these permissions, and both blocks are gone.
        assertEquals(View.GONE, cal.findViewById(R.id.layout_cw_podcast_learn_experience).getVisibility());
        assertEquals(View.GONE, cal.findViewById(R.id.layout_esg_learn_experience).getVisibility());

        backend.call("POST", "course/2003/read", "user_id=1001");
        backend.call("POST", "course/7001/read", "user_id=1001"); // the podcast page's "listened"
        View amy = studentTab("amy").requireView();
        assertEquals(View.VISIBLE, amy.findViewById(R.id.layout_cw_podcast_learn_experience).getVisibility());
        assertEquals(View.VISIBLE, amy.findViewById(R.id.layout_esg_learn_experience).getVisibility());
        // the podcast item of learn-info fills the podcast counts
        assertEquals("1", ((TextView) amy.findViewById(R.id.tv_cw_podcast_learn_experience_listened)).getText().toString());
    }
}
