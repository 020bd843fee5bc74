/*
 * Opens OpinionActivity for course set "101", taps marks in its four RecyclerViews, types a text
 * and sends. It then reads back the record the server stored for the member. The test checks two
 * things: send stays disabled until all three scores are marked, and tapped positions map to the
 * stored values.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A certified course set is rated with three 1-5 scores, tags and a text; sending waits for
 * all three scores and posts them to course-set/{id}/opinion.
 */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static void tapMark(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void sendsTheThreeScoresTagsAndText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpinionActivity.class);
        intent.putExtra("course_set_id", "101");
        // Created and started only: Branch (MyApplication) starts its session on resume.
        OpinionActivity activity = Robolectric.buildActivity(OpinionActivity.class, intent).create().start().get();
        View send = activity.findViewById(R.id.bt_confirm);

        // Positions are zero-based and the stored score is position plus one. So 3 gives
        // engagement "4" and 2 gives relevance "3".
        tapMark(activity.findViewById(R.id.rv_engagement), 3);
        tapMark(activity.findViewById(R.id.rv_relevance), 2);
        // With two of the three scores set, send stays disabled.
        assertFalse(send.isEnabled());
        // Position 4 gives satisfaction "5", which completes the three and enables send.
        tapMark(activity.findViewById(R.id.rv_satisfaction), 4);
        assertTrue(send.isEnabled());
        // Tag position 0 is the first entry of R.array.opinion_tags.
        tapMark(activity.findViewById(R.id.rv_course_opinion), 0);
        ((EditText) activity.findViewById(R.id.ed_opinion)).setText("useful");

        send.performClick();
        Backend.await(activity::isFinishing);

        // The stored opinions are keyed by course set id.
        JsonObject opinion = JsonParser.parseString(backend.server.stored("opinion", "1001")).getAsJsonObject().getAsJsonObject("101");
        String firstTag = activity.getResources().getStringArray(R.array.opinion_tags)[0];
        assertEquals("4", opinion.get("participation").getAsString());
        assertEquals("3", opinion.get("correlation").getAsString());
        assertEquals("5", opinion.get("satisfaction").getAsString());
        assertEquals("useful", opinion.get("opinion").getAsString());
        // evaluation_tag is a JSON array holding only the one tag that was tapped.
        assertEquals("[\"" + firstTag + "\"]", opinion.get("evaluation_tag").toString());
        assertTrue(activity.isFinishing());
    }
}
