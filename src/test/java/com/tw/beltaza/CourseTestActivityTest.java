/*
 * Exercises CourseTestActivity and the test bar of CourseContentActivity against a per-test
 * Backend signed in as user 1001. Each exam test grants set 103, opens the test for unit 2004 with
 * only create and start, and waits for the option views. It then clicks an option and the send
 * button. It reads the server's stored exam record under key 503 and the certificate list. The
 * pass path also checks the toast and the next screen. The fail path closes the dialog and checks
 * that a second send with no choice stores nothing more.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The unit test's question comes from exam/{unit id}; the right answer is sent to exam/{id}/finish, and when
 * the course set is then complete the member gets its certificate and is asked for an opinion. A wrong answer is
 * sent as failed and the member may answer again. A unit's test bar, shown where its test has questions, opens it.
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
        // Unit 2004 is marked read first, so passing its exam is what completes set 103 and issues
        // the certificate.
        backend.call("POST", "course/2004/read", "user_id=1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseTestActivity.class)
                .putExtra("id", "2004").putExtra("exam_status", "0").putExtra("course_set_id", "103");
        // The activity is only created and started. The option views exist only after the question
        // has loaded, hence the wait on test_three.
        CourseTestActivity activity = Robolectric.buildActivity(CourseTestActivity.class, intent).create().start().get();
        Backend.await(() -> activity.findViewById(R.id.test_three) != null);

        // Option three is the right answer to the sample question. On a pass the send finishes the
        // activity, which the next wait detects.
        activity.findViewById(R.id.test_three).performClick();
        activity.findViewById(R.id.test_send).performClick();
        Backend.await(activity::isFinishing);

        // Exam results are stored per user as a JSON object keyed by record id. The send for this
        // unit writes the entry under 503.
        JsonObject exam = JsonParser.parseString(backend.server.stored("exam", "1001")).getAsJsonObject().getAsJsonObject("503");
        assertEquals("1", exam.get("passed").getAsString());
        assertTrue(backend.server.stored("cert", "1001").contains("\"103\""));
        assertEquals(activity.getString(R.string.text_get_certification), ShadowToast.getTextOfLatestToast());
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OpinionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theUnitsTestBarOpensItsTest() throws Exception {
        // Flags the unit guide as already shown before the unit screen opens.
        backend.local.setShowedUnitGuide(true);
        backend.server.grantPurchase("1001", "101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseContentActivity.class)
                .putExtra("type", "").putExtra("channel_id", "101").putExtra("position", 0);
        CourseContentActivity unit = Robolectric.buildActivity(CourseContentActivity.class, intent).setup().get();
        // The unit's page (and its bar) comes with the course set's reply.
        Backend.await(() -> unit.findViewById(R.id.course_content_bottom_bar) != null
                && unit.findViewById(R.id.course_content_bottom_bar).getVisibility() == View.VISIBLE);
        View bar = unit.findViewById(R.id.course_content_bottom_bar);

        // The bar's status label names the test that follows the lesson.
        assertEquals("課後測驗", ((TextView) unit.findViewById(R.id.course_content_bottom_bar_status)).getText().toString());
        bar.performClick();
        Intent test = shadowOf(unit).getNextStartedActivity();
        assertEquals(CourseTestActivity.class.getName(), test.getComponent().getClassName());
        // 2001 is the first unit's id, and it is passed on to the test screen as id.
        assertEquals("2001", test.getStringExtra("id"));
    }

    @Test
    public void aWrongAnswerFailsAndTheQuestionIsAskedAgain() throws Exception {
        backend.server.grantPurchase("1001", "103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseTestActivity.class)
                .putExtra("id", "2004").putExtra("exam_status", "0").putExtra("course_set_id", "103");
        CourseTestActivity activity = Robolectric.buildActivity(CourseTestActivity.class, intent).create().start().get();
        Backend.await(() -> activity.findViewById(R.id.test_one) != null);

        // Option one is a wrong answer, so the send records a failed try instead of finishing the
        // activity.
        activity.findViewById(R.id.test_one).performClick();
        activity.findViewById(R.id.test_send).performClick();
        // The stored exam object is empty until the failed attempt is written, so this waits for
        // any entry to appear.
        Backend.await(() -> !backend.server.stored("exam", "1001").equals("{}"));

        JsonObject exam = JsonParser.parseString(backend.server.stored("exam", "1001")).getAsJsonObject().getAsJsonObject("503");
        assertEquals("0", exam.get("passed").getAsString());
        assertEquals(1, exam.get("tries").getAsInt());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("很可惜，答案不對", dialog.getContentView().getText().toString());
        // The negative button closes the failure dialog and returns to the question.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();

        // Answering again starts with no option chosen: a send without one posts nothing.
        activity.findViewById(R.id.test_send).performClick();
        // A condition that never holds makes the wait run to its end. This gives any request from
        // the second send time to reach the server. The test carries on afterwards, so the wait
        // must end without failing.
        Backend.await(() -> false);
        assertFalse(activity.isFinishing());
        // A tries count that is still 1 shows that the send with no choice posted nothing.
        assertEquals(1, JsonParser.parseString(backend.server.stored("exam", "1001")).getAsJsonObject()
                .getAsJsonObject("503").get("tries").getAsInt());
    }
}
