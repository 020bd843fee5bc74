/*
 * Runs the More tab and the student info screen against a Backend. Login happens either through
 * Backend.logIn before the screen is built or through run.signIn while a screen is already open,
 * and logout is always done from StudentInfoActivity. The longer test keeps one MainActivity
 * through four steps: a tap while logged out, a login, a text-size pick and a logout. Main is
 * paused while student info logs out and is then resumed, which shows that its size label was
 * reset. Each test builds its own Backend, and tearDown stops it.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;


import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.more.StudentInfoActivity;
import com.tw.beltaza.util.LocalDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app against the backend stand-in: the More tab's member info (after a login) and text size (back to 標準 after a log out); log out from student info. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    private Backend run;
    private LocalDataManager local;

    @Before
    public void setUp() throws Exception {
        run = new Backend();
        // This is the same singleton the app reads, so logout effects show up here directly.
        local = LocalDataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void studentInfoLogOutClearsTheSession() throws Exception {
        // The login happens before the activity exists, so student info opens with a session
        // already in place.
        Backend.logIn("demo", "amy", "amy-pass");
        StudentInfoActivity info = Robolectric.buildActivity(StudentInfoActivity.class).setup().get();
        // The condition never holds, so all 20 rounds run and the member info call settles before
        // logout is tapped.
        Backend.idle(20, () -> false);
        info.findViewById(R.id.log_out).performClick();
        // Logout completes asynchronously, and the activity finishing marks that the reply was
        // handled.
        Backend.idleUntil(info::isFinishing);
        assertTrue(info.isFinishing());
        assertFalse(local.getUserIsLogin());
        // Logout leaves the stored token empty, not null.
        assertEquals("", local.getAccessToken());
    }

    @Test
    public void moreTabOpensStudentInfoAfterLoginAndSetsTheTextSize() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.navigation_more).performClick();
        main.findViewById(R.id.student_info).performClick();
        // While logged out, the student_info entry leads to LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Signing in while the same main screen is still open shows the entry checks the login
        // state on each tap.
        run.signIn("amy", "amy-pass");
        main.findViewById(R.id.student_info).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(StudentInfoActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric only records the started intent, so the screen is built from that intent by
        // hand.
        StudentInfoActivity info = Robolectric.buildActivity(StudentInfoActivity.class, opened).setup().get();
        TextView name = info.findViewById(R.id.name);
        // The name field fills only when the member info reply arrives.
        Backend.await(() -> name.getText().length() > 0);
        assertEquals("Amy Lin", name.getText().toString());
        assertEquals("Demo Co.", ((TextView) info.findViewById(R.id.company_name)).getText().toString());
        assertEquals("2099-12-31", ((TextView) info.findViewById(R.id.account_close_time)).getText().toString());

        main.findViewById(R.id.text_size_change).performClick();
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the size list stores title size "24".
        shadowOf(sizes).clickOnItem(2);
        assertEquals("24", local.getTitleSize());
        assertEquals("大", ((TextView) main.findViewById(R.id.change_text)).getText().toString());

        // Main is paused before the logout and resumed after it, as when returning from student
        // info. The resume re-reads the size, which the logout reset to "21".
        controller.pause();
        info.findViewById(R.id.log_out).performClick();
        Backend.idleUntil(info::isFinishing);
        controller.resume();
        assertEquals("21", local.getTitleSize());
        assertEquals("標準", ((TextView) main.findViewById(R.id.change_text)).getText().toString());
    }
}
