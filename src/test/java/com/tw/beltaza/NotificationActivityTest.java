/*
 * Checks the notification list screen and the main screen's bell against a Backend signed in for
 * one member. unread() asks the server for the count directly, so every change the app makes is
 * confirmed on the server side. Because the app's calls finish asynchronously, each such check is
 * polled through Backend.await. The bell test compares the resource the bell's drawable came from,
 * and checks the all_read extra the bell passes to NotificationActivity.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.notification.NotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bell's screen lists the member's notifications; a tap opens the newest (a course set) and marks that one
 * read, and "all read" marks the rest, so the unread count the badge reads drops to zero. The main screen's bell wears
 * the badge while any is unread and loses it on the next return once all are read.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Reads total from the first element of the reply's items array. A failed call or a reply of
     * another shape throws, and the await lambdas below catch that and keep polling.
     */
    private String unread() throws Exception {
        return backend.call("GET", "notification/unread?user_id=1001", null).getAsJsonArray("items").get(0).getAsJsonObject()
                .get("total").getAsString();
    }

    @Test
    public void listsReadsOneThenAll() throws Exception {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).create().start().get();
        RecyclerView list = activity.findViewById(R.id.notification_recycle_view);
        // The adapter is set only once the list reply has arrived.
        Backend.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Both listed notifications start out unread.
        assertEquals("2", unread());

        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The RecyclerView has no layout here, so a holder for position 0 is created and bound by
        // hand. Position 0 is the newest notification, a course set with id "102".
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseIntroductionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("id"));
        // Opening the row marks one notification read, taking the count from 2 to 1.
        Backend.await(() -> {
            try { return unread().equals("1"); } catch (Exception e) { return false; }
        });
        assertEquals("1", unread());

        activity.findViewById(R.id.all_already_read).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the dialog marks the rest read, taking the count from 1 to 0.
        Backend.await(() -> {
            try { return unread().equals("0"); } catch (Exception e) { return false; }
        });
        assertEquals("0", unread());
    }

    /**
     * Gives 0 when no drawable is set yet, so early polls simply fail the comparison instead of
     * throwing.
     */
    private static int icon(ImageView bell) {
        return bell.getDrawable() == null ? 0 : shadowOf(bell.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bellBadgeFollowsTheUnread() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ImageView bell = app.get().findViewById(R.id.notification_btn);
        // The badge drawable appears once the unread count fetched at startup is above zero.
        Backend.await(() -> icon(bell) == R.drawable.btn_nav_notification_badge);
        assertEquals(R.drawable.btn_nav_notification_badge, icon(bell));
        bell.performClick();
        Intent opened = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        // The default is true, so this passing proves the bell put false in the extra explicitly.
        assertFalse(opened.getBooleanExtra("all_read", true));

        // This marks everything read on the server without going through the app, so only the
        // following resume can change the bell.
        backend.call("POST", "notification/read-all?user_id=1001", "");
        app.pause().resume();
        Backend.await(() -> icon(bell) == R.drawable.btn_nav_notification);
        assertEquals(R.drawable.btn_nav_notification, icon(bell));
        bell.performClick();
        // The default is false here, so this passing proves the extra was set to true.
        assertTrue(shadowOf(app.get()).getNextStartedActivity().getBooleanExtra("all_read", false));
        app.pause().stop().destroy();
    }
}
