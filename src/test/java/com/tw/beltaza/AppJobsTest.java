package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.tw.beltaza.more.StudentInfoActivity;
import com.tw.beltaza.util.LocalDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app against the backend stand-in: log out from student info (J26). */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private Backend run;
    private LocalDataManager local;

    @Before
    public void setUp() throws Exception {
        run = new Backend();
        local = LocalDataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void studentInfoLogOutClearsTheSession() throws Exception {
        Backend.logIn("demo", "amy", "amy-pass");
        StudentInfoActivity info = Robolectric.buildActivity(StudentInfoActivity.class).setup().get();
        Backend.idle(20, () -> false);
        info.findViewById(R.id.log_out).performClick();
        Backend.idleUntil(info::isFinishing);
        assertTrue(info.isFinishing());
        assertFalse(local.getUserIsLogin());
        assertEquals("", local.getAccessToken());
    }
}
