/*
 * Checks both ways that CourseIntroductionActivity obtains a course set's certificate for member
 * 1001, taking the server's stored cert list as the evidence. Unit reads and exam results are
 * posted straight to the server before the introduction opens.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tw.beltaza.course.CourseIntroductionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The introduction asks for the certificate by itself when an included course set is done
 * (and shows the confirmation card), and on the button's tap for a bought one whose tests were
 * passed before its units were read (and shows the certificate).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCertificateTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CourseIntroductionActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseIntroductionActivity.class)
                .putExtra("courseOrPromote", "course-set").putExtra("id", id);
        CourseIntroductionActivity activity = Robolectric.buildActivity(CourseIntroductionActivity.class, intent).setup().get();
        // Waits until the server's cert list for member 1001 holds this set id, or about 4 s. When
        // the certificate is not requested automatically, as for set 101 before its tap, the full
        // time runs.
        Backend.await(() -> backend.server.stored("cert", "1001").contains(id));
        return activity;
    }

    @Test
    public void automaticAndTappedCertificates() throws Exception {
        // Reading unit 2003 is what completes included set 102, so that its introduction finds it
        // done.
        backend.call("POST", "course/2003/read", "user_id=1001");
        CourseIntroductionActivity included = open("102");
        assertTrue(backend.server.stored("cert", "1001").contains("102"));
        assertEquals(View.VISIBLE, included.findViewById(R.id.layout_get_certification).getVisibility());

        // Set 101 is bought first. Each unit's exam is then finished before the unit is read,
        // which is the order the second case depends on.
        backend.server.grantPurchase("1001", "101");
        for (String unit : new String[] {"2001", "2002"}) {
            backend.call("POST", "exam/" + unit + "/finish", "user_id=1001&correct=1");
            backend.call("POST", "course/" + unit + "/read", "user_id=1001");
        }
        CourseIntroductionActivity bought = open("101");
        // The tap is what requests 101's certificate; the await that follows gives the server time
        // to record it.
        bought.findViewById(R.id.license).performClick();
        Backend.await(() -> backend.server.stored("cert", "1001").contains("101"));
        assertTrue(backend.server.stored("cert", "1001").contains("101"));
        assertEquals(View.VISIBLE, bought.findViewById(R.id.license_lottie).getVisibility());
    }
}
