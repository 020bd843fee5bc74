/*
 * Drives CourseContentActivity's audio units and podcasts against the backend server from Backend,
 * with amy signed in before each test. open builds the activity from an intent and waits until the
 * audio container is visible. Clicks then go through the app to the server, and the assertions
 * read the server's stored "read" and "fav" records, the latest toast, and the application's
 * started and stopped service queues. tearDown stops PlayerStandIns and the backend server.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.normetor.player.playback.PlayerStandIns;
import com.tw.beltaza.course.CourseContentActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * An audio unit's bar plays through the shared AudioViewModel and AudioPlaybackService; the
 * refused player licence ends it (message on screen, service stopped). Played, an audio unit of a course set is
 * marked read and may be bookmarked; it has no test, so no test bar. A podcast episode is loaded,
 * marked listened when played, and bookmarked and unbookmarked from its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioUnitTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * This is the same Application that Backend resets and that the services are started on, so
     * its shadow records them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private PlayerStandIns standIns;

    @Before
    public void setUp() throws Exception {
        // The Backend constructor starts the server and points the app at it; signIn then stores
        // amy's tokens and ids in LocalDataManager.
        backend = new Backend().signIn("amy", "amy-pass");
        backend.local.setShowedUnitGuide(true);
        standIns = new PlayerStandIns(folder.getRoot(), true);
    }

    @After
    public void tearDown() {
        standIns.stop();
        backend.stop();
    }

    private CourseContentActivity open(Intent intent) throws InterruptedException {
        // Backend.await polls for up to 200 looper rounds and then runs 10 more, so the returned
        // page has also handled any answer that arrives just after the audio view appears.
        CourseContentActivity activity = Robolectric.buildActivity(CourseContentActivity.class, intent).setup().get();
        Backend.await(() -> activity.findViewById(R.id.course_content_audio) != null
                && activity.findViewById(R.id.course_content_audio).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void audioUnitPlaysUntilTheLicenceIsRefused() throws Exception {
        CourseContentActivity activity = open(new Intent(app, CourseContentActivity.class)
                .putExtra("type", "音頻").putExtra("id", "2003").putExtra("welcome", "welcome"));

        // Tapping the audio image starts playback, and the test then waits for a toast carrying
        // "(20001)".
        activity.findViewById(R.id.course_content_audio_img).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("(20001)"));

        // getNextStartedService and getNextStoppedService each take the oldest entry from their
        // own queue. The service must have been started and then stopped, and the play animation
        // hidden.
        assertEquals(AudioPlaybackService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("(20001)"));
        assertEquals(AudioPlaybackService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.course_content_audio_play_anim).getVisibility());
    }

    @Test
    public void audioUnitOfACourseSetIsReadAndBookmarkedOncePlayed() throws Exception {
        CourseContentActivity activity = open(new Intent(app, CourseContentActivity.class)
                .putExtra("type", "").putExtra("channel_id", "102").putExtra("position", 0));
        assertEquals(View.GONE, activity.findViewById(R.id.course_content_bottom_bar).getVisibility()); // 2003 has no test

        playsThenReadAndBookmarked(activity, "2003", "course:2003");
    }

    @Test
    public void podcastIsListenedAndBookmarked() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launchByCwPodcast starts the page from a plain host activity; the intent it started is
        // read back from the host's shadow and opened.
        CourseContentActivity.launchByCwPodcast(host, "7001");
        CourseContentActivity activity = open(shadowOf(host).getNextStartedActivity());
        assertEquals("企業如何減碳", ((TextView) activity.findViewById(R.id.content_title)).getText().toString());

        playsThenReadAndBookmarked(activity, "7001", "podcast:7001");
    }

    @Test
    public void aTokenComingAfterThePageIsGoneStartsNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CourseContentActivity.launchByCwPodcast(host, "7001");
        // The controller is kept so the page can be taken through pause, stop and destroy after
        // the click.
        ActivityController<CourseContentActivity> page =
                Robolectric.buildActivity(CourseContentActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Backend.await(() -> page.get().findViewById(R.id.course_content_audio) != null
                && page.get().findViewById(R.id.course_content_audio).getVisibility() == View.VISIBLE);

        // Errors that RxJava cannot deliver go to this handler, so any error raised after the page
        // is gone is collected here.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add); // on a device an error thrown here ends the app
        try {
            page.get().findViewById(R.id.course_content_audio_img).performClick();
            // The page is destroyed straight after the click, before the token answer can arrive.
            page.pause().stop().destroy();
            // The condition is never true, so all 40 rounds run, each with 50 ms of looper time
            // and a 20 ms sleep, which gives the answer time to arrive.
            Backend.idle(40, () -> false); // the token's answer comes
        } finally {
            // Resetting in finally keeps the collecting handler from applying to later tests, even
            // when the block throws.
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list means no error reached the handler, and no service was started.
        assertEquals("[]", errors.toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Played, the page is marked read at the stand-in; its bookmark then adds the favourite and takes it away. */
    private void playsThenReadAndBookmarked(CourseContentActivity activity, String id, String favourite) throws InterruptedException {
        activity.findViewById(R.id.course_content_audio_img).performClick();
        // Waits until the server's "read" record under 1001 contains the id, then asserts it, so a
        // timeout fails here.
        Backend.await(() -> backend.server.stored("read", "1001").contains(id));
        assertTrue(backend.server.stored("read", "1001").contains(id));

        Toolbar toolbar = activity.findViewById(R.id.course_content_toolbar);
        // The first action adds the favourite. The second removes it again, which leaves the
        // stored "fav" record as the empty JSON object "{}".
        toolbar.getMenu().performIdentifierAction(R.id.course_content_favorite, 0);
        Backend.await(() -> backend.server.stored("fav", "1001").contains(favourite));
        assertTrue(backend.server.stored("fav", "1001").contains(favourite));
        toolbar.getMenu().performIdentifierAction(R.id.course_content_favorite, 0);
        Backend.await(() -> !backend.server.stored("fav", "1001").contains(favourite));
        assertEquals("{}", backend.server.stored("fav", "1001"));
    }
}
