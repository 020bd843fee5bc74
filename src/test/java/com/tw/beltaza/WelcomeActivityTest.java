/*
 * Checks WelcomeActivity's routing through Backend.routeFrom. That method takes a launch intent,
 * and the tests read its result as the next screen along with its extras. A second test covers the
 * offline path by clearing Robolectric's active network. Backend is created in setUp without
 * signing in and stopped in tearDown. The launch helper turns alternating key and value strings
 * into string extras.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.util.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash routes a launch by the push's extras, else to the main screen (with the guide on the first run); offline it asks for the network in a dialog and goes on once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // No signIn here: routing and the network check run with no user signed in.
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Intent launch(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        // Extras must come in key and value pairs. An odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    @Test
    public void routesByPushExtrasAndFirstRun() throws Exception {
        // On a fresh Backend the first routing counts as the first run and carries
        // welcome=welcome. The second call in the same test does not, so the first-run mark
        // persists between calls.
        Intent first = Backend.routeFrom(launch());
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("welcome", first.getStringExtra("welcome"));
        Intent later = Backend.routeFrom(launch());
        assertEquals(MainActivity.class.getName(), later.getComponent().getClassName());
        assertNull(later.getStringExtra("welcome"));

        Intent web = Backend.routeFrom(launch("id", "1", "type", "web", "url", "http://127.0.0.1/about"));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/about", web.getStringExtra("url"));
        // Every listed type, including the three in Chinese, must route to CourseContentActivity
        // with the type, id and welcome extras passed on. The type is the assertion message, so a
        // failure names the case that failed.
        for (String type : new String[] {"banner", "音頻", "文章", "影音"}) {
            Intent unit = Backend.routeFrom(launch("id", "2001", "type", type));
            assertEquals(type, CourseContentActivity.class.getName(), unit.getComponent().getClassName());
            assertEquals(type, unit.getStringExtra("type"));
            assertEquals("2001", unit.getStringExtra("id"));
            assertEquals("welcome", unit.getStringExtra("welcome"));
        }
    }

    @Test
    public void offlineAsksForTheNetworkThenGoesOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be put back before the dialog is confirmed.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        // The condition never holds, so this idles for the full period before the latest dialog is
        // read.
        Backend.idle(100, () -> false);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("請開啟網路", dialog.getTitleView().getText().toString());

        // The network is restored before the positive button is tapped. The check after the tap
        // therefore finds a connection and moves on to MainActivity.
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // peek leaves the started intent in place, so getNextStartedActivity below can still take
        // it.
        Backend.idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
