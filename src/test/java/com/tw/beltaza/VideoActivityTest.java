/*
 * Starts VideoActivity directly with an mpd address on the PlayerStandIns server and an empty
 * token. No Backend is involved. The test waits for the player SDK's error dialog fragment and
 * checks its message text. The PlayerStandIns instance lives in a JUnit temporary folder and is
 * stopped after each test.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normetor.player.playback.PlayerStandIns;
import com.normetor.player.playback.presentation.callback.DefaultDialogEventListener;
import com.tw.beltaza.course.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VideoActivity builds its player through VideoViewModelFactory with the SDK's menus and dialog listener; the refused licence shows. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PlayerStandIns standIns;

    @Before
    public void setUp() {
        standIns = new PlayerStandIns(folder.getRoot(), true);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void theRefusedLicenceShowsTheErrorDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("mpdUrl", standIns.getPaasUrl() + "content/clear.mpd").putExtra("token", "");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The dialog appears asynchronously, so the fragment manager is polled by tag before the
        // fragment is read.
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag(DefaultDialogEventListener.TAG) != null);

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(DefaultDialogEventListener.TAG);
        // requireView throws when the fragment has no view, which is why the view is read only
        // after the tag shows up.
        String message = ((TextView) dialog.requireView().findViewById(com.normetor.player.playback.R.id.tv_msg)).getText().toString();
        assertTrue(message, message.contains("(20001)"));
    }
}
