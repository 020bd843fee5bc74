package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** J10: a typed keyword fetches the first result page, the next page is asked for by number, and the keyword is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = SearchActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void keywordSearchPagesAndKeepsHistory() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<?> results = (List<?>) field(activity, "searchResult");
        EditText query = activity.findViewById(R.id.search_query);

        query.setText("領導");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(((TextView) activity.findViewById(R.id.search_total)).getText().toString().contains("共1筆結果"));
        String history = RuntimeEnvironment.getApplication().getSharedPreferences("HISTORY", 0).getString("HISTORY", "");
        assertEquals("[\"領導\"]", history);

        // Page 2 of a one-result search is empty: nothing is added twice.
        ((com.yanzhenjie.recyclerview.SwipeRecyclerView.LoadMoreListener) field(activity, "mLoadMoreListener")).onLoadMore();
        Backend.await(() -> false);
        assertEquals(1, results.size());
    }
}
