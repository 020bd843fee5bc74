/*
 * Opens the first unit of the purchased course set 101 and works through the three lists on its
 * screen. Each list is tapped through tap, which builds and binds a row itself. The outcome is
 * then read from the started intents or from the pager's current page.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A unit opened among its course set's units shows its extended reading (a tap opens the link), the set's units
 * (a tap turns the pager to that unit) and the recommended course sets (a tap opens the set's introduction).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseContentListsTest {

    private Backend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Binds row position of the list and taps it. */
    private static RecyclerView.ViewHolder tap(RecyclerView list, int position) {
        // The cast is unchecked: the adapter is treated as one over plain ViewHolders so that
        // create and bind can be called with any position.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The row is created and bound outside layout, so it exists even if the list never laid
        // itself out; the click runs whatever listener binding attached.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        return holder;
    }

    @Test
    public void extendMoreAndRecommendListsOpenTheirTargets() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        backend.local.setShowedUnitGuide(true);
        backend.server.grantPurchase("1001", "101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseContentActivity.class)
                .putExtra("type", "").putExtra("channel_id", "101").putExtra("position", 0);
        CourseContentActivity activity = Robolectric.buildActivity(CourseContentActivity.class, intent).setup().get();
        // The wait ends when the more list exists and course_content_list has at least one child,
        // the recommendation block read below.
        Backend.await(() -> activity.findViewById(R.id.course_content_more_recycle_view) != null
                && ((ViewGroup) activity.findViewById(R.id.course_content_list)).getChildCount() > 0);

        RecyclerView extend = activity.findViewById(R.id.course_content_extended_recycle_view);
        assertEquals("延伸閱讀：領導者的一天", ((TextView) tap(extend, 0).itemView.findViewById(R.id.extend_title)).getText().toString());
        // The extended reading row starts an ACTION_VIEW intent carrying its link.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/leading", link.getDataString());

        RecyclerView more = activity.findViewById(R.id.course_content_more_recycle_view);
        // Set 101 has units 2001 and 2002, so two rows; tapping row 1 turns the pager to page 1.
        assertEquals(2, more.getAdapter().getItemCount());
        tap(more, 1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.course_content_view_page)).getCurrentItem());

        // Course set 101 (channel 11) has no related set; the remaining ones are 102, 103 and 104.
        RecyclerView recommend = ((ViewGroup) activity.findViewById(R.id.course_content_list)).getChildAt(0).findViewById(R.id.recycle_view);
        // Row 1 of the recommendation list holds a nested list of the remaining sets, which
        // binding that row fills.
        RecyclerView remain = tap(recommend, 1).itemView.findViewById(R.id.remain_course_recycle_view);
        assertEquals(3, remain.getAdapter().getItemCount());
        // The first remaining set is 102, so its introduction is started with id 102.
        tap(remain, 0);
        Intent introduction = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseIntroductionActivity.class.getName(), introduction.getComponent().getClassName());
        assertEquals("102", introduction.getStringExtra("id"));
    }
}
