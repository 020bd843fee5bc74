/*
 * Opens CourseContentActivity on unit 2001 with a signed-in member, and checks which case the
 * screen takes: it closes because the unit is not bought, stays open once the purchase is granted
 * on the server, or sends a member without a session to LoginActivity.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A unit the member's company has not bought (code 0190) is not shown: the content page
 * reports "noPermission" and the unit screen closes with RESULT_OK, which makes the course
 * introduction show its purchase hint. A member not logged in is sent to LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseContentGateTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // Stored after the constructor cleared the settings, so the content screen opens as it
        // would for a member who has already seen the unit guide.
        backend.local.setShowedUnitGuide(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CourseContentActivity open(String unitId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseContentActivity.class);
        intent.putExtra("type", "banner");
        intent.putExtra("id", unitId);
        CourseContentActivity activity = Robolectric.buildActivity(CourseContentActivity.class, intent).setup().get();
        // done holds either when the screen closes itself (the gate cases) or when the server has
        // recorded the unit as read by member 1001 (the shown case).
        Backend.await(() -> activity.isFinishing() || backend.server.stored("read", "1001").contains(unitId));
        return activity;
    }

    @Test
    public void unboughtUnitClosesWithThePurchaseResult() throws Exception {
        // Unit 2001 belongs to course set 101, sold as an additional purchase nobody has granted.
        CourseContentActivity activity = open("2001");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void boughtUnitStaysOpen() throws Exception {
        // Granting set 101 to member 1001 on the server is the only difference from the first
        // test.
        backend.server.grantPurchase("1001", "101");
        assertFalse(open("2001").isFinishing());
    }

    @Test
    public void notLoggedInGoesToLoginWithTheUnit() throws Exception {
        // Clears the stored session, so the screen finds no logged-in member.
        backend.local.logOutclearAll();
        CourseContentActivity activity = open("2001");

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login intent carries the unit id that was opened.
        assertEquals("2001", next.getStringExtra("id"));
    }
}
