/*
 * Runs LearningPlanFragment in a bare host activity after setUp has stored a questionnaire for
 * member 1001, so every test starts with a plan. The first test reads the stage the plan opens on,
 * then switches stage by tapping a label. The second test first makes stage one done through the
 * backend with a purchase, reads and passed exams. It then checks the stage-done dialog, the
 * progress of the done stage, and that the dialog's button stores stage 2 on the server.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.learning.LearningPlanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * With the questionnaire done (status "1", as LearningFragment hands it on) the plan shows the
 * purpose and the first stage not done with its course sets; another stage's title lists its own. A stage done
 * counts its certified course sets and offers the next one in the stage-done dialog, whose button moves the member on.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningPlanFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The course sets' images load through Picasso, whose provider (in the manifest) Robolectric does not create.
        Robolectric.setupContentProvider(PicassoProvider.class);
        backend = new Backend().signIn("amy", "amy-pass");
        backend.call("POST", "learn-plan/questionnaire?user_id=1001", "purpose=1&current_role=1&future_role=2&improvement=1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void currentStageThenAnother() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LearningPlanFragment fragment = new LearningPlanFragment("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        android.widget.TextView purpose = fragment.requireView().findViewById(R.id.tv_purpose);
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_learning_plan);
        // The purpose text fills once the plan answer arrives; the stage, progress and list checks
        // after it rely on that same answer.
        Backend.await(() -> purpose.getText().length() > 0);
        assertEquals("為升遷做準備", purpose.getText().toString());
        assertEquals(host.getString(R.string.text_learning_plan_1), ((android.widget.TextView) fragment.requireView().findViewById(R.id.tv_period)).getText().toString());
        // Nothing is read or tested yet, so the stage's one course set is not certified.
        assertEquals("0/1", ((android.widget.TextView) fragment.requireView().findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping another stage's label changes only what the fragment shows, so the period text
        // is checked at once without a wait.
        fragment.requireView().findViewById(R.id.tv_learning_plan_2).performClick();
        assertEquals(host.getString(R.string.text_learning_plan_2), ((android.widget.TextView) fragment.requireView().findViewById(R.id.tv_period)).getText().toString());
    }

    @Test
    public void stageDoneMovesOn() throws Exception {
        backend.server.grantPurchase("1001", "101");
        // Each unit is read and its exam finished with one correct answer; together with the
        // purchase this makes set 101 certified and stage one done.
        for (String unit : new String[]{"2001", "2002"}) {
            backend.call("POST", "course/" + unit + "/read", "user_id=1001");
            backend.call("POST", "exam/" + unit + "/finish", "user_id=1001&correct=1");
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LearningPlanFragment fragment = new LearningPlanFragment("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The dialog appears once the fragment sees the stage done, so waiting on it also waits
        // for the plan answer.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.text_stage_done_1), ((android.widget.TextView) dialog.findViewById(R.id.tv_stage_done)).getText().toString());
        // The period already reads stage two: the plan opens on the first stage not done.
        assertEquals(host.getString(R.string.text_learning_plan_2), ((android.widget.TextView) fragment.requireView().findViewById(R.id.tv_period)).getText().toString());
        // the done stage counts its certified course set
        fragment.requireView().findViewById(R.id.tv_learning_plan_1).performClick();
        assertEquals("1/1", ((android.widget.TextView) fragment.requireView().findViewById(R.id.tv_progress)).getText().toString());

        dialog.findViewById(R.id.tv_button_stage_done).performClick();
        // Moving on is sent to the server. The raw stored text is polled until it holds stage 2,
        // and the parse below checks that the value sits under plan and not elsewhere in the text.
        Backend.await(() -> backend.server.stored("plan", "1001").contains("\"stage\":\"2\""));
        assertEquals("2", JsonParser.parseString(backend.server.stored("plan", "1001")).getAsJsonObject().getAsJsonObject("plan").get("stage").getAsString());
    }
}
