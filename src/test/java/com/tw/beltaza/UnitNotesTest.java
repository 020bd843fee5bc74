/*
 * Drives CourseContentActivity and EditNoteActivity under Robolectric against a Backend signed in
 * as amy, then checks both the notes list on screen and what the server stored under key 1001.
 * Each test gets a fresh Backend in setUp, which tearDown stops. Two helpers carry the shared
 * steps. edit opens the note editor from an intent and, when given text, types it and confirms.
 * refreshed pauses and resumes the unit screen and waits, so the notes list can be read after the
 * screen has had time to reload it.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.course.CourseContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a unit: a note added, edited and deleted through EditNoteActivity shows in the unit's notes list; an empty
 * note can't be saved, and deleting a note not yet saved only closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitNotesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // Set before any screen is built, so every test starts with the unit guide recorded as
        // already shown in local storage.
        backend.local.setShowedUnitGuide(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the editor only up to the started state, then waits. With non-null text it types the
     * text, taps confirm and waits until the editor finishes. With null it returns the open editor
     * untouched, so the caller can press other buttons. The same intent can be passed more than
     * once to open a fresh editor on the same note.
     */
    private EditNoteActivity edit(Intent intent, String text) throws InterruptedException {
        EditNoteActivity a = Robolectric.buildActivity(EditNoteActivity.class, intent).create().start().get();
        // The condition is never true, so this returns only once await stops waiting, which gives
        // the editor time to load the note before the text box is touched.
        Backend.await(() -> false);
        if (text != null) {
            ((EditText) a.findViewById(R.id.ed_note)).setText(text);
            a.findViewById(R.id.bt_confirm).performClick();
            // Without waiting for the editor to finish after confirm, the server checks that
            // follow could run before the note is saved.
            Backend.await(a::isFinishing);
        }
        return a;
    }

    private RecyclerView refreshed(ActivityController<CourseContentActivity> unit) throws InterruptedException {
        // The pause and resume cycle is what makes the unit show notes changed elsewhere. The
        // fixed wait after it lets that reload land before the RecyclerView is returned.
        unit.pause().resume();
        Backend.await(() -> false);
        return unit.get().findViewById(R.id.recycler_note);
    }

    @Test
    public void addEditAndDeleteShowInTheUnitsNotes() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseContentActivity.class)
                .putExtra("type", "banner").putExtra("id", "2003");
        ActivityController<CourseContentActivity> unit = Robolectric.buildActivity(CourseContentActivity.class, open).setup();
        // The server recording unit 2003 as read for user 1001 is taken as the sign that the unit
        // screen finished opening.
        Backend.await(() -> backend.server.stored("read", "1001").contains("2003"));

        unit.get().findViewById(R.id.layout_note_custom_add).performClick();
        // Robolectric records started activities but never launches them, so the intent the add
        // button started is taken and handed to edit by hand.
        edit(shadowOf(unit.get()).getNextStartedActivity(), "first thought");
        RecyclerView notes = refreshed(unit);
        assertEquals(1, notes.getAdapter().getItemCount());
        assertTrue(backend.server.stored("note", "1001").contains("first thought"));

        // The list is not laid out in this test, so a holder for row 0 is created and bound by
        // hand to get a row view that can be clicked.
        RecyclerView.ViewHolder holder = notes.getAdapter().createViewHolder(notes, notes.getAdapter().getItemViewType(0));
        notes.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        // This intent is kept so the same note can be opened twice: once to change its text and
        // once to delete it.
        Intent existing = shadowOf(unit.get()).getNextStartedActivity();
        edit(existing, "second thought");
        assertTrue(backend.server.stored("note", "1001").contains("second thought"));

        // With null text the editor stays open. Reject asks for confirmation in an AlertDialog,
        // and its positive button deletes the saved note before the editor closes.
        EditNoteActivity del = edit(existing, null);
        del.findViewById(R.id.bt_reject).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(del::isFinishing);
        assertEquals(0, refreshed(unit).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyNoteIsNotSavedAndAnUnsavedOneIsDroppedWithoutACall() throws Exception {
        // The intent of the unit's "add a note" button (EditNoteActivity.launch("-1", "3", course, ctx)).
        Intent add = new Intent(RuntimeEnvironment.getApplication(), EditNoteActivity.class)
                .putExtra("id", "-1").putExtra("type", "3").putExtra("course_id", "2003");
        // setup resumes the editor fully before its buttons are checked. Confirm follows the text:
        // it is disabled while the box is empty, enabled once text is typed, and disabled again
        // after the text is cleared.
        EditNoteActivity a = Robolectric.buildActivity(EditNoteActivity.class, add).setup().get();
        EditText text = a.findViewById(R.id.ed_note);
        assertFalse(a.findViewById(R.id.bt_confirm).isEnabled());
        text.setText("draft");
        assertTrue(a.findViewById(R.id.bt_confirm).isEnabled());
        text.setText("");
        assertFalse(a.findViewById(R.id.bt_confirm).isEnabled());

        // The id is -1, so the note was never saved. Confirming the delete only closes the screen,
        // and the stored notes for user 1001 stay an empty JSON object.
        a.findViewById(R.id.bt_reject).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("{}", backend.server.stored("note", "1001"));
    }

    @Test
    public void aTapAfterADeletionOpensTheTappedNote() throws Exception {
        String[] ids = new String[2];
        // Notes n0 and n1 are created straight on the server. Each id is read from the first entry
        // of the response's items array.
        for (int i = 0; i < 2; i++) ids[i] = backend.call("POST", "course/2003/notes?user_id=1001&type=3&note=n" + i, "")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseContentActivity.class)
                .putExtra("type", "banner").putExtra("id", "2003");
        ActivityController<CourseContentActivity> unit = Robolectric.buildActivity(CourseContentActivity.class, open).setup();
        RecyclerView notes = refreshed(unit);
        // The list is measured and laid out once, so holders exist for positions 0 and 1 before
        // the first note is deleted without the screen knowing.
        notes.measure(0, 0);
        notes.layout(0, 0, 1000, 1000);
        // This deletes the note on the server only. The screen sees the change only through the
        // refresh below, which leaves one row.
        backend.call("DELETE", "course/2003/notes/" + ids[0] + "?user_id=1001", null);
        refreshed(unit).layout(0, 0, 1000, 1000);
        // After the refresh, position 0 holds what was the second note. Tapping it must therefore
        // start the editor for ids[1] and not for the deleted ids[0].
        notes.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ids[1], shadowOf(unit.get()).getNextStartedActivity().getStringExtra("id"));
    }
}
