/*
 * Robolectric tests drive QuestionnaireActivity against the Backend helper, signed in as one
 * member, and check which step fragments appear by tag and what plan the server stores for user
 * 1001. Each test builds the activity, waits with Backend.await for a step fragment, gives answers
 * through the activity's setters or by taps, then reads the stored JSON "plan" after the screen
 * finishes. Each test gets a new Backend in setUp, which tearDown stops.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

/**
 * The purpose questionnaire opens on its first step with the server's topics, and the answers
 * of the steps go out together to learn-plan/questionnaire; the screen closes when they are saved. After the last
 * stage its update step asks for the current role alone and sends the pick.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    /**
     * Replaced for each test in setUp, so no test sees another test's answers.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // signIn returns the Backend itself, so the member is signed in before any screen opens;
        // the assertions later read that member's plan under "1001".
        backend = new Backend().signIn("amy", "amy-pass");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstStepThenAllAnswersSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class);
        // Created and started only: Branch (MyApplication) starts its session on resume.
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class, intent).create().start().get();
        // The first step comes up only after the topics arrive from the server, so this waits for
        // the "purpose" tag instead of checking right after start.
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("purpose") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("purpose"));

        activity.setPurpose("1");
        activity.setCurrentRole("1");
        activity.setFutureRole("2");
        activity.setImprovement("1");
        // Sends all four answers in one request; the activity finishes only once they are saved,
        // which is why the next line waits on isFinishing.
        activity.setLearnPlanQuestionnaire();
        Backend.await(activity::isFinishing);

        JsonObject plan = JsonParser.parseString(backend.server.stored("plan", "1001")).getAsJsonObject().getAsJsonObject("plan");
        // Joining the four fields with slashes checks them all, in order, in one comparison:
        // purpose 1, current_role 1, future_role 2, improvement 1 give "1/1/2/1".
        assertEquals("1/1/2/1", plan.get("purpose").getAsString() + "/" + plan.get("current_role").getAsString() + "/"
                + plan.get("future_role").getAsString() + "/" + plan.get("improvement").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterTheLastStageUpdatesTheCurrentRole() throws Exception {
        // Brings the member past the last stage: the questionnaire is answered, purchase 101 is
        // granted, three units are read, two exams are finished and certificate 102 is issued.
        backend.call("POST", "learn-plan/questionnaire?user_id=1001", "purpose=1&current_role=1&future_role=2&improvement=1");
        backend.server.grantPurchase("1001", "101");
        for (String unit : new String[]{"2001", "2002", "2003"}) backend.call("POST", "course/" + unit + "/read", "user_id=1001");
        for (String unit : new String[]{"2001", "2002"}) backend.call("POST", "exam/" + unit + "/finish", "user_id=1001&correct=1");
        backend.call("POST", "certificate/102", "user_id=1001");

        // as LearningFragment opens it for status "3"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class).putExtra("isUpdate", true);
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class, intent).create().start().get();
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("update") != null);
        View step = activity.getSupportFragmentManager().findFragmentByTag("update").requireView();
        assertEquals("目前角色", ((TextView) step.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView options = step.findViewById(R.id.rv_questionnaire);
        // Without a measure and a layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.findViewHolderForAdapterPosition(1).itemView.performClick(); // 中階主管
        step.findViewById(R.id.bt_confirm).performClick();
        Backend.await(activity::isFinishing);

        JsonObject plan = JsonParser.parseString(backend.server.stored("plan", "1001")).getAsJsonObject().getAsJsonObject("plan");
        // The seeded current_role was "1"; tapping the row at position 1 stores "2", which shows
        // the pick was sent and not the old value.
        assertEquals("2", plan.get("current_role").getAsString());
    }

    @Test
    public void recreatedKeepsItsStepsAndAnswers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class);
        ActivityController<QuestionnaireActivity> c = Robolectric.buildActivity(QuestionnaireActivity.class, intent).create().start();
        Backend.await(() -> c.get().getSupportFragmentManager().findFragmentByTag("purpose") != null);
        c.get().setPurpose("1");
        c.get().showFragment("current_role");
        // Recreates the screen while it is on the second step, with one answer already given.
        c.recreate();
        // The condition is never true, so this waits out the full limit and lets any restore work
        // finish.
        Backend.await(() -> false);
        QuestionnaireActivity activity = c.get();
        // Two entries mean that both the purpose step and the current_role step came back after
        // the recreation.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.setCurrentRole("1");
        activity.setFutureRole("2");
        activity.setImprovement("1");
        activity.setLearnPlanQuestionnaire();
        Backend.await(activity::isFinishing);
        JsonObject plan = JsonParser.parseString(backend.server.stored("plan", "1001")).getAsJsonObject().getAsJsonObject("plan");
        // Purpose was set only before the recreation, so a stored "1" proves that answer survived
        // it.
        assertEquals("1", plan.get("purpose").getAsString());
    }

    @Test
    public void aStepsStateCanBeWrittenOutWhenTheScreenIsLeft() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class);
        ActivityController<QuestionnaireActivity> c = Robolectric.buildActivity(QuestionnaireActivity.class, intent).create().start();
        Backend.await(() -> c.get().getSupportFragmentManager().findFragmentByTag("purpose") != null);
        Bundle state = new Bundle();
        c.saveInstanceState(state);
        // writeBundle fails on a value that cannot go into a Parcel, so a non-empty parcel shows
        // that the saved state can be written out.
        Parcel parcel = Parcel.obtain(); // as the system keeps a stopped screen's state
        parcel.writeBundle(state);
        assertTrue(parcel.dataSize() > 0);
        parcel.recycle();
    }
}
