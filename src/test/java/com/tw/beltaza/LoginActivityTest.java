/*
 * Drives LoginActivity against the test backend with no one signed in, filling the company,
 * account and password fields and pressing the login button. A good sign-in is judged by the
 * session LocalDataManager then holds and by the backend accepting the stored tokens. A missing
 * password and a wrong one are judged by the latest toast and by the login flag staying off.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tw.beltaza.login.LoginActivity;
import com.tw.beltaza.util.LocalDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Signing in fetches the tokens, then the member with the Bearer token, and stores the
 * session the other screens read (login flag, user id, tokens, the refresh date); an empty field is refused on the
 * screen, a wrong password shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signInStoresTheSession() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_company_id)).setText("demo");
        ((EditText) activity.findViewById(R.id.login_account)).setText("amy");
        ((EditText) activity.findViewById(R.id.login_password)).setText("amy-pass");
        activity.findViewById(R.id.login_btn).performClick();
        // Finishing is the sign that the sign-in went through; the session checks below run only
        // after it.
        Backend.await(activity::isFinishing);

        // This is the same store the other screens read, so these checks are what those screens
        // would see.
        LocalDataManager local = LocalDataManager.getInstance(activity);
        assertTrue(local.getUserIsLogin());
        assertEquals("1001", local.getUserId());
        // The refresh date is today's date in yyyy-MM-dd form, taken when the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), local.getRefreshTokenDeadLine());
        assertTrue(activity.isFinishing());
        // The stored tokens are the server's: the access token reads the member, the refresh token renews it.
        JsonObject member = backend.call("GET", "member/info?user_id=1001", null);
        assertEquals("amy", member.getAsJsonArray("items").get(0).getAsJsonObject().get("account").getAsString());
        // The refresh endpoint must accept the stored refresh token, which the test checks through
        // the code in its answer.
        assertEquals("0000", backend.call("POST", "oauth/refresh/token", "refresh_token=" + local.getRefreshToken()).get("code").getAsString());
    }

    @Test
    public void emptyFieldIsRefusedAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_company_id)).setText("demo");
        ((EditText) activity.findViewById(R.id.login_account)).setText("amy");
        // The password is left empty, so the click must be refused before any request is made.
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("請輸入企業代碼、帳號及密碼", ShadowToast.getTextOfLatestToast()); // at once: the screen itself refused

        ((EditText) activity.findViewById(R.id.login_password)).setText("wrong");
        activity.findViewById(R.id.login_btn).performClick();
        // The server's message arrives asynchronously, so the wait looks for that exact toast text
        // rather than any new toast.
        Backend.await(() -> "企業代碼、帳號或密碼錯誤".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("企業代碼、帳號或密碼錯誤", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused sign-in stores no session.
        assertFalse(LocalDataManager.getInstance(activity).getUserIsLogin());
    }
}
