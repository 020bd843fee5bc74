/*
 * Checks EditClassObjectActivity opened two ways: from the edit button of the More page in a bare
 * AppCompatActivity host, and directly with isNeedQuestionnaire set. The first test waits until
 * the member's current areas appear in the local select flags. It then toggles two areas, submits,
 * and reads the class objects stored on the server for user 1001. The second test waits for any
 * started activity and checks that it is the questionnaire.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.tw.beltaza.home.EditClassObjectActivity;
import com.tw.beltaza.more.MoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opened from the More page, the screen shows the member's subscribed areas; a change saved replaces the
 * subscription on the server. Asked to (isNeedQuestionnaire), it opens the questionnaire the member has not filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class EditClassObjectActivityTest {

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
    public void changedAreasAreSaved() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoreFragment more = MoreFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        // Under Robolectric the click only records the started intent, so the next lines take that
        // intent and build the activity from it by hand.
        more.requireView().findViewById(R.id.edit_class_object).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        EditClassObjectActivity edit = Robolectric.buildActivity(EditClassObjectActivity.class, opened).setup().get();
        // amy follows areas 1 and 2 (innovation, strategy)
        Backend.await(() -> backend.local.getStrategySelect());
        // Area 1 was loaded as selected together with strategy, which the wait above checked.
        assertTrue(backend.local.getInnovationSelect());

        // Strategy (area 2) was selected, so this tap clears it, and digit_select adds area 7. The
        // check below expects 1 kept, 7 added and 2 gone.
        edit.findViewById(R.id.strategy).performClick();
        edit.findViewById(R.id.digit_select).performClick();
        edit.findViewById(R.id.btn_sub).performClick();
        Backend.await(edit::isFinishing);

        assertTrue(edit.isFinishing());
        String areas = backend.server.stored("co", "1001");
        // The stored value is passed as the assertion message, so a failure shows what was saved.
        assertTrue(areas, areas.contains("\"1\"") && areas.contains("\"7\"") && !areas.contains("\"2\""));
    }

    @Test
    public void questionnaireCheckOpensTheQuestionnaire() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditClassObjectActivity.class);
        intent.putExtra("isNeedQuestionnaire", true);
        EditClassObjectActivity edit = Robolectric.buildActivity(EditClassObjectActivity.class, intent).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still finds it.
        Backend.await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(QuestionnaireActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
