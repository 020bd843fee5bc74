/*
 * Serves in-app campaigns from the test server and brings an activity to the foreground so they
 * are fetched and stored. It then logs events and checks that activity's view tree for the badge
 * or the HTML creative. launch and badgeCampaign prepare every test, and tap sends a down and up
 * touch that the badge handles as one tap. Events logged by the display are read back through
 * flushEvents, and the first exit push is checked as job 1000 on the JobScheduler.
 */
package com.minevel.aiqua.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syleza.qg.R;
import com.syleza.sdk.QG;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Campaign fetch, match and badge display with its toggle/click/close events, hidden activities, first exit push. */
public class InAppTest extends EngagementTestBase {
    /**
     * A separate activity class, so that hideInApp can exclude one screen while plain Activity
     * instances still show campaigns.
     */
    public static class HiddenActivity extends Activity {
    }

    /**
     * Builds a type-1 badge campaign that is live from an hour before now to an hour after, so it
     * is inside its window whenever the test runs. whenCond is the trigger the caller supplies.
     */
    private JSONObject badgeCampaign(long id, JSONObject whenCond) throws Exception {
        long now = System.currentTimeMillis();
        return new JSONObject().put("notificationId", id).put("messageNo", 1).put("type", 1)
                .put("startTime", now - 3600_000).put("endTime", now + 3600_000).put("whenCond", whenCond)
                .put("icon", "https://cdn.example/img/badge.png").put("text", "Continue your course")
                .put("deepLink", "beltaza://course/5").put("badgeCloseButton", true).put("sendReceipt", true);
    }

    /** Serves the campaigns, starts the SDK and an activity, and waits until the campaigns are stored. */
    private ActivityController<Activity> launch(JSONObject... campaigns) throws Exception {
        JSONArray inApps = new JSONArray();
        // Each campaign is wrapped as an inApp entry. The response also carries an exit push with
        // notificationId 90, which the stop check in the first test relies on.
        for (JSONObject campaign : campaigns) inApps.put(new JSONObject().put("inApp", campaign));
        JSONObject exitPush = new JSONObject().put("source", "QG").put("notificationId", 90).put("title", "Come back");
        server.answer("/aiq-data", 200, new JSONObject().put("inApps", inApps).put("exitPush", exitPush).toString());
        // A blank 32 by 32 PNG is served at the badge icon path so that the icon download
        // succeeds.
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server.answer("/img/badge.png", png.toByteArray());
        init();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The campaignIdentifier preference gaining a notificationId shows that the fetch
        // triggered by the new foreground activity has been saved.
        await("campaigns stored", () -> SdkUtils.getStringPreference(app, "campaignIdentifier").contains("\"notificationId\""));
        return controller;
    }

    private static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart in event time, make one tap on the view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void aMatchingEventShowsTheBadgeWhichTogglesClicksAndCloses() throws Exception {
        JSONObject when = new JSONObject().put("eventName", "course_set_view").put("operator", "and")
                .put("conditions", new JSONArray().put(new JSONObject().put("key", "id").put("op", "eq").put("val", 5)));
        ActivityController<Activity> controller = launch(badgeCampaign(11, when));
        Activity activity = controller.get();
        QG qg = QG.getInstance(app);

        // The condition asks for id equal to 5, so id 4 must not display the badge and id 5 must.
        qg.logEvent("course_set_view", new JSONObject().put("id", 4));
        await("no display", () -> true);
        assertNull(activity.findViewById(R.id.inapp_container));
        qg.logEvent("course_set_view", new JSONObject().put("id", 5));
        await("badge shown", () -> activity.findViewById(R.id.inapp_container) != null);

        View badge = activity.findViewById(R.id.badgeView);
        // The first tap expands the badge and logs toggled with state open. The second tap opens
        // the deep link and logs the click along with toggled close.
        tap(badge);
        await("expanded", () -> true);
        tap(badge);
        assertEquals("beltaza://course/5", shadowOf(app).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.badgeCloseButton).performClick();
        assertNull(activity.findViewById(R.id.inapp_container));

        List<JSONObject> events = flushEvents(qg);
        assertEquals(11, named(events, "qg_inapp_received").get(0).getJSONObject("parameters").getLong("notificationId"));
        assertEquals(1, named(events, "qg_inapp_displayed").size());
        List<JSONObject> toggles = named(events, "qg_inapp_toggled");
        assertEquals("open", toggles.get(0).getJSONObject("parameters").getString("state"));
        assertEquals("close", toggles.get(1).getJSONObject("parameters").getString("state"));
        assertEquals(1, named(events, "qg_inapp_clicked").size());
        assertEquals(1, named(events, "qg_inapp_closed").size());
        // The close event records the campaign that was clicked as lastClkdNotId.
        assertEquals(11, named(events, "qg_inapp_closed").get(0).getLong("lastClkdNotId"));

        // Leaving the foreground queues the exit push served in launch as job 1000.
        controller.pause().stop();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(JobScheduler.class);
        assertNotNull("first exit push queued", scheduler.getPendingJob(1000));
    }

    @Test
    public void preconditionsAndHiddenActivitiesHoldTheBadgeBack() throws Exception {
        // The precondition needs two course_set_view events within its timeWindow of 3600 before
        // special_view can trigger, so a single one is not enough.
        JSONObject campaign = badgeCampaign(12, new JSONObject().put("eventName", "special_view"))
                .put("preconditions", new JSONObject().put("eventName", "course_set_view").put("count", 2).put("timeWindow", 3600));
        Activity activity = launch(campaign).get();
        QG qg = QG.getInstance(app);
        qg.logEvent("course_set_view");
        qg.logEvent("special_view");
        await("no display", () -> true);
        assertNull(activity.findViewById(R.id.inapp_container));

        qg.logEvent("course_set_view");
        // The second course_set_view meets the precondition, but the newest activity is excluded
        // through hideInApp, so nothing is shown on it.
        Activity hidden = Robolectric.buildActivity(HiddenActivity.class).setup().get();
        qg.hideInApp(hidden);
        qg.logEvent("special_view");
        await("no display", () -> true);
        assertNull(hidden.findViewById(R.id.inapp_container));

        // A later plain activity is not hidden, so the badge appears there, and hideInAppCampaigns
        // removes it at once.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        qg.logEvent("special_view");
        await("badge shown", () -> other.findViewById(R.id.inapp_container) != null);
        qg.hideInAppCampaigns();
        assertNull(other.findViewById(R.id.inapp_container));
    }

    @Test
    public void aLongMessageIntervalHoldsTheNextDisplayBack() throws Exception {
        // showOnce false allows a repeat, but a msgInterval of 43200 since the last display keeps
        // the second matching event from showing the badge again.
        JSONObject campaign = badgeCampaign(13, new JSONObject().put("eventName", "course_set_view")).put("showOnce", false).put("msgInterval", 43200);
        Activity activity = launch(campaign).get();
        QG qg = QG.getInstance(app);
        qg.logEvent("course_set_view");
        await("badge shown", () -> activity.findViewById(R.id.inapp_container) != null);
        qg.hideInAppCampaigns();
        qg.logEvent("course_set_view");
        await("no display", () -> true);
        assertNull(activity.findViewById(R.id.inapp_container));
    }

    @Test
    public void anExpandedHtmlCreativeWithoutAnIconIsShown() throws Exception {
        long now = System.currentTimeMillis();
        // A type-5 campaign with htmlCreative and expanded set but no icon, so the display needs
        // no image download.
        JSONObject html = new JSONObject().put("notificationId", 14).put("messageNo", 1).put("type", 5)
                .put("startTime", now - 3600_000).put("endTime", now + 3600_000)
                .put("whenCond", new JSONObject().put("eventName", "course_set_view"))
                .put("htmlCreative", "<p>Sale</p>").put("expanded", true);
        Activity activity = launch(html).get();
        QG.getInstance(app).logEvent("course_set_view");
        await("html shown", () -> activity.findViewById(R.id.inapp_html) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inapp_html).getVisibility());
    }
}
