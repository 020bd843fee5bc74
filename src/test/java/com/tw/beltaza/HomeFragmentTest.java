package com.tw.beltaza;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.tw.beltaza.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J5: signed in, the home page reads index/v2/member and fills the sections the member may see:
 * new courses and tasks with the BeltaZa permission, no ESG section without the ESG one; the
 * "continue reading" bar names the last unit read.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Cal holds BeltaZa (product 1) without ESG, and class 601 is required for him.
        backend = new Backend().signIn("cal", "cal-pass");
        // The banners load through Picasso, whose provider (in the manifest) Robolectric does not create.
        Robolectric.setupContentProvider(PicassoProvider.class);
        backend.local.setBeltaZaPermission(true);
        backend.local.setEsgPermission(false);
        backend.local.setLastReadId("2001");
        backend.local.setLastReadTitle("什麼是領導");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void memberIndexFillsTheAllowedSections() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView news = home.requireView().findViewById(R.id.rv_news_course);
        Backend.await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        View root = home.requireView();

        // The sample's four course sets, and Cal's one required class (601).
        assertEquals(4, news.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rv_required_task)).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.main_esg_layout).getVisibility());
        assertEquals("什麼是領導", ((TextView) root.findViewById(R.id.last_read)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.last_read_lin).getVisibility());
    }
}
