/*
 * Exercises SearchActivity's keyword search, paging, history and filter dialog against a Backend
 * signed in for one member. The tests reach the activity's private searchResult list and
 * mLoadMoreListener by reflection. The list is the same instance the activity fills, so waiting on
 * its size tracks each reply being applied. History is read and seeded through the "HISTORY"
 * shared preferences as a JSON array of strings, newest first.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.responses.data.MainMasterChannelObjectData;
import com.tw.beltaza.search.SearchActivity;
import com.tw.beltaza.util.CustomerSearchDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A typed keyword fetches the first result page, the next page is asked for by number, and the keyword is kept in
 * the history (at most 20); the filter dialog's type and sort change the results; a result opens its introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // Registers Picasso's content provider so the library has its context when result rows
        // load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Looks only at fields declared on SearchActivity itself, not on its superclasses.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = SearchActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void keywordSearchPagesAndKeepsHistory() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Taken once, before any search. Later size checks still see the updates because the
        // activity fills this same list.
        List<?> results = (List<?>) field(activity, "searchResult");
        EditText query = activity.findViewById(R.id.search_query);

        query.setText("領導");
        // Fires the search as the keyboard's search key would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(((TextView) activity.findViewById(R.id.search_total)).getText().toString().contains("共1筆結果"));
        String history = RuntimeEnvironment.getApplication().getSharedPreferences("HISTORY", 0).getString("HISTORY", "");
        // After the first search, the history holds only this keyword.
        assertEquals("[\"領導\"]", history);

        // Page 2 of a one-result search is empty: nothing is added twice.
        ((com.yanzhenjie.recyclerview.SwipeRecyclerView.LoadMoreListener) field(activity, "mLoadMoreListener")).onLoadMore();
        // The condition never holds, so the wait gives the page 2 reply time to arrive. An empty
        // page leaves the size at 1.
        Backend.await(() -> false);
        assertEquals(1, results.size());
    }

    /** The result rows' course set ids, in order. */
    private static String ids(List<?> results) {
        // Ids are joined by spaces and trimmed, for example "101 103".
        StringBuilder out = new StringBuilder();
        for (Object row : results) out.append(((MainMasterChannelObjectData) row).getId()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void dialogFiltersAndSortsHistoryKeepsTwentyAndResultOpensIntroduction() throws Exception {
        List<String> old = new ArrayList<>();
        // Twenty entries fill the history to its limit before the search.
        for (int i = 1; i <= 20; i++) old.add("k" + i);
        // commit writes at once, so the activity sees the seeded history when it is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("HISTORY", 0).edit().putString("HISTORY", new Gson().toJson(old)).commit();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<?> results = (List<?>) field(activity, "searchResult");
        EditText query = activity.findViewById(R.id.search_query);
        query.setText("的");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three results match this keyword before any filter is applied.
        Backend.await(() -> results.size() == 3);
        assertEquals(3, results.size());
        String history = RuntimeEnvironment.getApplication().getSharedPreferences("HISTORY", 0).getString("HISTORY", "");
        // The new keyword goes first and the oldest, "k20", drops out, so 21 entries become 20.
        assertTrue(history, history.startsWith("[\"的\",\"k1\",") && history.endsWith(",\"k19\"]"));

        // articles only, longest first
        activity.findViewById(R.id.search_sort).performClick();
        // Idling lets the dialog fragment attach before its view is used.
        Backend.idle(5, () -> false);
        // The dialog is reached through a static field on CustomerSearchDialog.
        View dialog = CustomerSearchDialog.customerSearchDialog.requireView();
        dialog.findViewById(R.id.result_bnt7).performClick();
        dialog.findViewById(R.id.result_bnt5).performClick();
        // Confirming applies both choices together and narrows the results from 3 to 2.
        dialog.findViewById(R.id.confirm).performClick();
        Backend.await(() -> results.size() == 2);
        assertEquals("101 103", ids(results));
        assertEquals("課程長度 - 長到短、文章，共2筆結果", ((TextView) activity.findViewById(R.id.search_total)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.search_result_detail);
        list.measure(0, 0);
        // Laying out gives the list holders. Position 1 is course set "103" in the sorted order.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseIntroductionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("course", next.getStringExtra("courseOrPromote"));
        assertEquals("103", next.getStringExtra("id"));
    }

    @Test
    public void filterDialogSurvivesRecreation() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        c.get().findViewById(R.id.search_sort).performClick();
        Backend.idle(5, () -> false);
        // Recreating while the dialog is open makes the rebuilt activity's fragment manager
        // restore it under TAG.
        c.recreate();
        Fragment dialog = c.get().getSupportFragmentManager().findFragmentByTag(CustomerSearchDialog.TAG);
        // Cancelling on the restored dialog must remove it from the new activity, which the null
        // lookup below confirms.
        dialog.requireView().findViewById(R.id.cancel).performClick();
        Backend.idle(5, () -> false);
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag(CustomerSearchDialog.TAG));
    }
}
