/*
 * Drives MyApplication's foreground hook against a Backend that has signed in one member, then
 * checks what LocalDataManager holds. Each test sets up the server or the local state first: a
 * clock offset, sessions ended on the server, or a replaced local token. It then triggers the
 * check, either with a bare start/stop pair through comeToForeground or with a MainActivity
 * pause/resume. Before asserting, it waits on a condition read back from that same
 * LocalDataManager. setUp signs in before every test and tearDown stops the backend, so each test
 * begins logged in with a token the server accepts.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.tw.beltaza.util.LocalDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;

import java.util.function.BooleanSupplier;

/**
 * When the app comes to the foreground with a stored session, MyApplication re-reads
 * member/info and rewrites the permissions; an expired token (0097) is renewed, an unknown one (0191) clears the login,
 * a session the server ended (0096) is logged out, on the main screen with the logout notice.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoRefreshTest {

    /**
     * Built fresh for each test in setUp.
     */
    private Backend backend;
    private LocalDataManager localDataManager;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // The test and the app share this store, so the values preset below are exactly what the
        // foreground refresh has to overwrite.
        localDataManager = backend.local;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Feeds a bare Activity through the application's own lifecycle callbacks, so the app sees a
     * move to the foreground without any real screen. done is the state the asynchronous refresh
     * must reach; returning before it holds would make the assertions race the server's reply.
     */
    private void comeToForeground(BooleanSupplier done) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ((MyApplication) RuntimeEnvironment.getApplication()).onActivityStarted(activity);
        // Stopping only after done holds puts the app back in the background, so a second call in
        // the same test counts as a fresh foreground.
        Backend.await(done);
        ((MyApplication) RuntimeEnvironment.getApplication()).onActivityStopped(activity); // back in the background
    }

    @Test
    public void foregroundRefreshesPermissionsFromMemberInfo() throws Exception {
        // Amy holds every product and ESG, her membership runs from 2026-01-01 to 2099-12-31.
        localDataManager.setBeltaZaPermission(false);
        localDataManager.setOptionalPermission(false);
        localDataManager.setEsgPermission(false);
        localDataManager.setMemberIsOverdue(true);

        // Each flag was set to the opposite of what the server returns. Waiting for the start date
        // to change shows the member/info reply was applied, and the assertions then prove each
        // flag was rewritten rather than left at a default.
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
        // The token is kept so it can be put back after the logout and tried against the server
        // directly.
        String token = localDataManager.getAccessToken();
        backend.server.endSessions("1001");

        // The ended session makes the refresh fail, and the wait ends only once the app has
        // cleared its login flag.
        comeToForeground(() -> !localDataManager.getUserIsLogin());

        assertFalse(localDataManager.getUserIsLogin());
        // The app signed the session out with its token: the server no longer knows it (0191, not 0096).
        localDataManager.setAccesssToken(token);
        // With the old token restored, this direct call shows the server now rejects it as
        // unknown. That only happens if the app itself signed the session out on the server.
        assertEquals("0191", backend.call("GET", "member/info?user_id=1001", null).get("code").getAsString());
    }

    @Test
    public void expiredTokenIsRefreshedAndAnUnknownOneClearsTheLogin() throws Exception {
        // 13 hours later the access token has expired (0097): the app renews it with the refresh token and reads again.
        backend.server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(13)));
        // The clock offset moves only the server's time past the token's lifetime, and the local
        // token stays as it was until the app renews it.
        String expired = localDataManager.getAccessToken();
        localDataManager.setBeltaZaPermission(false);
        // The permission was set false just above, so it turning true means the read after renewal
        // succeeded.
        comeToForeground(localDataManager::getBeltaZaPermission);
        String renewed = localDataManager.getAccessToken();
        assertNotEquals(expired, renewed);
        assertTrue(localDataManager.getUserIsLogin());
        assertTrue(localDataManager.getBeltaZaPermission());

        // A token the server does not know (0191) only clears the login here; the server's session is left as it is.
        localDataManager.setAccesssToken("unknown-token");
        // The replaced token makes the server answer with an unknown-token code, and the wait ends
        // once the login flag is cleared.
        comeToForeground(() -> !localDataManager.getUserIsLogin());
        assertFalse(localDataManager.getUserIsLogin());
        assertFalse(localDataManager.getBeltaZaPermission());
        // Putting the renewed token back and getting a success code shows the unknown-token path
        // left the server's session running.
        localDataManager.setAccesssToken(renewed);
        assertEquals("0000", backend.call("GET", "member/info?user_id=1001", null).get("code").getAsString());
    }

    @Test
    public void mainScreenShowsTheLogoutNoticeWhenTheServerEndedTheSession() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The condition never holds, so the idle runs its full 40 rounds and the main screen's
        // startup calls settle before the session is ended.
        Backend.idle(40, () -> false);
        backend.server.endSessions("1001");
        main.pause().resume(); // back on the main screen from another of the app's screens

        // The resume triggers the check, and the login flag going false marks the logout.
        Backend.await(() -> !localDataManager.getUserIsLogin());
        assertFalse(localDataManager.getUserIsLogin());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("您的帳號已在其他地方登出，請重新登入", ((TextView) notice.findViewById(R.id.tv_msg)).getText().toString());
        // Confirming the notice sets the exit flag and sends the main screen on to
        // WelcomeActivity.
        notice.findViewById(R.id.bt_confirm).performClick();
        assertTrue(localDataManager.getByLxpExit());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
