package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
 * J24: the purpose questionnaire opens on its first step with the server's topics, and the answers
 * of the steps go out together to learn-plan/questionnaire; the screen closes when they are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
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
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("purpose") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("purpose"));

        activity.setPurpose("1");
        activity.setCurrentRole("1");
        activity.setFutureRole("2");
        activity.setImprovement("1");
        activity.setLearnPlanQuestionnaire();
        Backend.await(activity::isFinishing);

        JsonObject plan = JsonParser.parseString(backend.server.stored("plan", "1001")).getAsJsonObject().getAsJsonObject("plan");
        assertEquals("1/1/2/1", plan.get("purpose").getAsString() + "/" + plan.get("current_role").getAsString() + "/"
                + plan.get("future_role").getAsString() + "/" + plan.get("improvement").getAsString());
        assertTrue(activity.isFinishing());
    }
}
