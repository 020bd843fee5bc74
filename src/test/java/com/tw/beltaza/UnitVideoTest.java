/*
 * Opens unit 2002 in CourseContentActivity after the server grants user 1001 purchase 101. A
 * PlayerStandIns instance serves the player's side from a temporary folder. The test waits for the
 * player SDK's error dialog fragment, found by DefaultDialogEventListener.TAG, then reads the
 * message text from that fragment's own view.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normetor.player.playback.PlayerStandIns;
import com.normetor.player.playback.presentation.callback.DefaultDialogEventListener;
import com.tw.beltaza.course.CourseContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video unit builds its player through VideoViewModel; the refused player licence reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class UnitVideoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    private PlayerStandIns standIns;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        backend.local.setShowedUnitGuide(true);
        // Created per test in the rule's folder, which JUnit deletes after the test. tearDown
        // stops it before the Backend.
        standIns = new PlayerStandIns(folder.getRoot(), true);
    }

    @After
    public void tearDown() {
        standIns.stop();
        backend.stop();
    }

    @Test
    public void theRefusedLicenceShowsTheErrorDialog() throws Exception {
        // The grant is made before the screen is built, so the server already holds it when the
        // unit loads.
        backend.server.grantPurchase("1001", "101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseContentActivity.class)
                .putExtra("type", "banner").putExtra("id", "2002");
        CourseContentActivity activity = Robolectric.buildActivity(CourseContentActivity.class, intent).setup().get();
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag(DefaultDialogEventListener.TAG) != null);

        // requireView throws IllegalStateException when the fragment has no view. The await above
        // makes sure the fragment is present before its view is read.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(DefaultDialogEventListener.TAG);
        String message = ((TextView) dialog.requireView().findViewById(com.normetor.player.playback.R.id.tv_msg)).getText().toString();
        // The message is also the assertion's failure text, so a failing run shows exactly what
        // the dialog said.
        assertTrue(message, message.contains("(20001)"));
    }
}
