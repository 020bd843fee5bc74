package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tw.beltaza.util.LocalDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * J3: when the app comes to the foreground with a stored session, MyApplication re-reads
 * member/info and rewrites the permissions; code 0096 ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoRefreshTest {

    private Backend backend;
    private LocalDataManager localDataManager;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        localDataManager = backend.local;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void comeToForeground(BooleanSupplier done) throws InterruptedException {
        ((MyApplication) RuntimeEnvironment.getApplication()).onActivityStarted(Robolectric.buildActivity(Activity.class).get());
        Backend.await(done);
    }

    @Test
    public void foregroundRefreshesPermissionsFromMemberInfo() throws Exception {
        // Amy holds every product and ESG, her membership runs from 2026-01-01 to 2099-12-31.
        localDataManager.setBeltaZaPermission(false);
        localDataManager.setOptionalPermission(false);
        localDataManager.setEsgPermission(false);
        localDataManager.setMemberIsOverdue(true);

        comeToForeground(() -> "2026-01-01".equals(localDataManager.getUserStartTime()));

        assertTrue(localDataManager.getBeltaZaPermission());
        assertTrue(localDataManager.getCwAudioSustainablePermission());
        assertTrue(localDataManager.getOptionalPermission());
        assertTrue(localDataManager.getEsgPermission());
        assertFalse(localDataManager.getMemberIsOverdue());
        assertEquals("2026-01-01", localDataManager.getUserStartTime());
    }

    @Test
    public void codeEndingTheSessionLogsOut() throws Exception {
        String token = localDataManager.getAccessToken();
        backend.server.endSessions("1001");

        comeToForeground(() -> !localDataManager.getUserIsLogin());

        assertFalse(localDataManager.getUserIsLogin());
        // The app signed the session out with its token: the server no longer knows it (0191, not 0096).
        localDataManager.setAccesssToken(token);
        assertEquals("0191", backend.call("GET", "member/info?user_id=1001", null).get("code").getAsString());
    }
}
