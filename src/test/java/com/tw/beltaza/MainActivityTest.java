package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tw.beltaza.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen reached from the app's start: its tabs and header tools follow the permissions stored when the
 * app came to the foreground, a guest's tap on the student tab opens the login; the first run shows the guide,
 * an older installed version the update dialog, unread notifications the badge; back twice leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;
    private ActivityController<WelcomeActivity> welcome;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The app's start: the splash (where MyApplication re-reads the member on coming to the foreground) routes to the main screen. */
    private MainActivity start() throws Exception {
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Backend.idleUntil(() -> shadowOf(welcome.get()).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome.get()).getNextStartedActivity()).setup();
        Backend.idle(40, () -> false);
        return main.get();
    }

    /** Leaves the app, so that the next start comes to the foreground again. */
    private void leave() throws InterruptedException {
        Backend.idle(20, () -> false); // the screen's answers arrive before it goes
        main.pause().stop().destroy();
        welcome.pause().stop().destroy();
    }

    private static void assertTabs(MainActivity screen, boolean course, boolean learning, boolean tools) {
        Menu menu = ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(course, menu.findItem(R.id.navigation_course).isVisible());
        assertEquals(learning, menu.findItem(R.id.navigation_learning).isVisible());
        assertEquals(tools, screen.findViewById(R.id.search_btn).getVisibility() == View.VISIBLE);
        assertEquals(tools, screen.findViewById(R.id.notification_btn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tabsAndToolsFollowThePermissions() throws Exception {
        MainActivity guest = start(); // a guest holds no permission: no learning tab, no search or bell
        assertTabs(guest, true, false, false);
        guest.findViewById(R.id.navigation_student).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        Backend.logIn("demo", "amy", "amy-pass"); // back from the login, the member's tabs and tools show at once
        main.pause().resume();
        assertTabs(guest, true, true, true);
        leave();

        backend.signIn("cal", "cal-pass"); // BeltaZa only: every tab and tool
        assertTabs(start(), true, true, true);
        leave();
        backend.signIn("ben", "ben-pass"); // no product: neither the course nor the learning tab, no tools
        assertTabs(start(), false, false, false);
    }

    @Test
    public void firstRunGuideUpdateDialogBadgeAndBackTwice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        backend.signIn("amy", "amy-pass");
        MainActivity screen = start();

        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("版本更新", update.getTitleView().getText().toString());
        update.getActionButton(DialogAction.POSITIVE).performClick(); // opens the app's store page
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(),
                String.valueOf(shadowOf(screen).getNextStartedActivity().getData()));
        ImageView bell = screen.findViewById(R.id.notification_btn);
        assertEquals(R.drawable.btn_nav_notification_badge, shadowOf(bell.getDrawable()).getCreatedFromResId());
        backend.call("POST", "notification/read-all?user_id=1001", "");
        main.pause().resume();
        Backend.idle(20, () -> false);
        assertEquals(R.drawable.btn_nav_notification, shadowOf(bell.getDrawable()).getCreatedFromResId());

        View guide = screen.findViewById(R.id.layout_main_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        screen.onBackPressed(); // closes the guide first
        assertEquals(View.GONE, guide.getVisibility());
        screen.onBackPressed();
        assertEquals("連續點擊兩次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Backend.idle(50, () -> false); // the two seconds pass
    }

    @Test
    public void recreatedScreenShowsOneTab() throws Exception {
        backend.signIn("amy", "amy-pass");
        ((BottomNavigationView) start().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_course);
        Backend.idle(5, () -> false);
        main.recreate();
        Backend.idle(20, () -> false);
        int shown = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) if (!f.isHidden()) shown++;
        assertEquals(1, shown);
    }
}
