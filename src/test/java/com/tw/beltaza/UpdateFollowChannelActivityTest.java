/*
 * Builds UpdateFollowChannelActivity for a signed-in amy and works through its nested lists: an
 * outer RecyclerView of blocks, each holding an inner RecyclerView of channel chips. Neither list
 * is laid out by itself here, so the chips helper measures both before it collects each chip's
 * bt_confirm view. The test then taps chips, reads the full warning, presses the screen's own
 * confirm button, and compares the follow map the server stored for user 1001.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The channel chips load, a fifth pick shows the full warning (gone when one is dropped), and confirm saves the five picks on the server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFollowChannelActivityTest {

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
     * The exact 1000 by 4000 pixel size lets the list bind a holder for every row.
     * findViewHolderForAdapterPosition returns null for any position that was not laid out, and
     * the loops below would then fail on it.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
    }

    /** Every channel chip on screen, row by row. */
    private static List<View> chips(RecyclerView blocks) {
        layout(blocks);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < blocks.getAdapter().getItemCount(); i++) {
            // Each outer row holds its own inner list, rv_recommend, which needs a separate layout
            // pass before its chip holders exist.
            RecyclerView row = blocks.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rv_recommend);
            layout(row);
            for (int j = 0; j < row.getAdapter().getItemCount(); j++) {
                out.add(row.findViewHolderForAdapterPosition(j).itemView.findViewById(R.id.bt_confirm));
            }
        }
        return out;
    }

    @Test
    public void fifthPickWarnsThenSavesFive() throws Exception {
        UpdateFollowChannelActivity activity = Robolectric.buildActivity(UpdateFollowChannelActivity.class).setup().get();
        RecyclerView blocks = activity.findViewById(R.id.rv_follow_channel);
        // The channels load asynchronously. The chips are collected only once the outer list has
        // at least one row.
        Backend.await(() -> blocks.getAdapter().getItemCount() > 0);

        List<View> chips = chips(blocks);
        assertEquals(5, chips.size());
        // amy already follows channel 11 (the first chip): four more picks reach five.
        for (View chip : chips.subList(1, 5)) chip.performClick();
        TextView full = activity.findViewById(R.id.tv_follow_channel_full);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(activity.getString(R.string.text_channel_full), full.getText().toString());

        // The chips are collected again after the clicks, so the views clicked next come from the
        // lists' current layout rather than the earlier pass.
        chips = chips(blocks);
        // Dropping the fifth chip leaves four picks and hides the warning. Picking it again brings
        // back five picks and the warning.
        chips.get(4).performClick();
        assertEquals(View.GONE, full.getVisibility());
        chips(blocks).get(4).performClick();
        assertEquals(View.VISIBLE, full.getVisibility());
        // The chips carry the id bt_confirm too: the screen's own button sits beside the list.
        android.view.ViewGroup screen = (android.view.ViewGroup) blocks.getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.bt_confirm) screen.getChildAt(i).performClick();
        }
        Backend.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // Five keys, all true. The last chip was dropped and then picked again, so it ends up
        // followed like the other four.
        assertEquals("{\"11\":true,\"12\":true,\"21\":true,\"22\":true,\"23\":true}", backend.server.stored("follow", "1001"));
    }
}
