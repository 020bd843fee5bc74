package com.tw.beltaza;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.course.fragment.AllFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** J9: a master channel's course list fills its first tab from page 1; the next page is asked for by number and adds nothing twice. */
@RunWith(RobolectricTestRunner.class)
public class MasterChannelActivityTest {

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
        Field f = AllFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void channelListPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterChannelActivity.class);
        intent.putExtra("id", "11");
        intent.putExtra("source", "item");
        intent.putExtra("title", "領導力");
        MasterChannelActivity activity = Robolectric.buildActivity(MasterChannelActivity.class, intent).setup().get();
        AllFragment all = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllFragment && all == null) all = (AllFragment) f;
        }
        AllFragment tab = all;
        Backend.await(() -> {
            try {
                return field(tab, "data") != null && !((List<?>) field(tab, "data")).isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        List<?> rows = (List<?>) field(tab, "data");
        assertEquals(1, rows.size());

        ((SwipeRecyclerView.LoadMoreListener) field(tab, "mLoadMoreListener")).onLoadMore();
        Backend.await(() -> false);
        assertEquals(1, rows.size());
        assertEquals(3, field(tab, "page"));
    }
}
