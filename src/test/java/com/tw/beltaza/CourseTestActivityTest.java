package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tw.beltaza.course.CourseTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J15: the unit test's question comes from exam/{unit id}; the right answer is sent to exam/{id}/finish, and when
 * the course set is then complete the member gets its certificate and is asked for an opinion.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTestActivityTest {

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
    public void aRightAnswerPassesTheExamAndGivesTheCertificate() throws Exception {
        backend.server.grantPurchase("1001", "103");
        backend.call("POST", "course/2004/read", "user_id=1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseTestActivity.class)
                .putExtra("id", "2004").putExtra("exam_status", "0").putExtra("course_set_id", "103");
        CourseTestActivity activity = Robolectric.buildActivity(CourseTestActivity.class, intent).create().start().get();
        Backend.await(() -> activity.findViewById(R.id.test_three) != null);

        activity.findViewById(R.id.test_three).performClick();
        activity.findViewById(R.id.test_send).performClick();
        Backend.await(activity::isFinishing);

        JsonObject exam = JsonParser.parseString(backend.server.stored("exam", "1001")).getAsJsonObject().getAsJsonObject("503");
        assertEquals("1", exam.get("passed").getAsString());
        assertTrue(backend.server.stored("cert", "1001").contains("\"103\""));
        assertEquals(activity.getString(R.string.text_get_certification), ShadowToast.getTextOfLatestToast());
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OpinionActivity.class.getName(), next.getComponent().getClassName());
    }
}
