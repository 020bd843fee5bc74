/*
 * Opens CourseTestActivity for podcast episode "7001", waits for its question views, picks the
 * second option and sends. It then reads the answers the server stored for the member. The answer
 * goes out as a flag on every option rather than as the index of the pick.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The podcast questionnaire is loaded for the episode, answered and sent with one flag per option. */
@RunWith(RobolectricTestRunner.class)
public class PodcastQuestionnaireTest {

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
    public void answersAreSentForTheEpisode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseTestActivity.class)
                .putExtra("id", "7001").putExtra("type", CourseContentActivity.TYPE_CW_PODCAST).putExtra("title", "ep");
        CourseTestActivity activity = Robolectric.buildActivity(CourseTestActivity.class, intent).create().start().get();
        // test_two exists only after the questionnaire reply has built the option views.
        Backend.await(() -> activity.findViewById(R.id.test_two) != null);
        // The second option's text matching the server's content confirms the right questionnaire
        // loaded.
        assertEquals("普通", ((TextView) activity.findViewById(R.id.test_two_content)).getText().toString());

        activity.findViewById(R.id.test_two).performClick();
        activity.findViewById(R.id.test_send).performClick();
        Backend.await(activity::isFinishing);

        JsonArray options = JsonParser.parseString(backend.server.stored("qn", "1001")).getAsJsonObject()
                .getAsJsonObject("7001").getAsJsonArray("options");
        // All four options are sent. Only the tapped index 1 has select "1", and the rest have
        // "0".
        assertEquals(4, options.size());
        assertEquals("0", options.get(0).getAsJsonObject().get("select").getAsString());
        assertEquals("1", options.get(1).getAsJsonObject().get("select").getAsString());
        assertTrue(activity.isFinishing());
    }
}
