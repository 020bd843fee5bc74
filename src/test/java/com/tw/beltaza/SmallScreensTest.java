/*
 * Starts four small screens under Robolectric, each with only the extras it reads, and checks what
 * each shows once the signed-in backend and a local image server have answered. The
 * optional-course screen gets a title and lists one course set. The image viewer loads one picture
 * by address and scales it to the screen width. The expandable-course screen receives two course
 * groups through a parcel round trip, and the video screen only has to build its video view. Each
 * check follows a Backend.await on the state it needs, since the screens fill in after their
 * requests return.
 */
package com.tw.beltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.responses.data.CoursesItem;
import com.tw.beltaza.responses.data.NewCourseData;
import com.tw.beltaza.student.ExpandTestActivity;
import com.tw.beltaza.student.OptionalCourseActivity;
import com.tw.beltaza.util.ImageViewerActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.content.ContentServer;

/**
 * The small screens, each started with the extras it reads: the optional course sets under the given title,
 * one image from its address scaled to the screen width, the expandable course groups (first one open) and the
 * video test page.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    /**
     * Signed in as amy before every test and stopped after it, so each test starts from a fresh
     * backend.
     */
    private Backend backend;
    private ContentServer images;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().signIn("amy", "amy-pass");
        // Serves the app's drawable folder, found relative to the test's working directory, so the
        // viewer can fetch a real image by address.
        images = new ContentServer(new File("../../src/main/res/drawable"));
    }

    @After
    public void tearDown() {
        images.stop();
        backend.stop();
    }

    /**
     * Builds an explicit intent for a screen against the test application; callers add the extras
     * that screen reads.
     */
    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void eachScreenShowsItsContent() throws Exception {
        OptionalCourseActivity optional = Robolectric.buildActivity(OptionalCourseActivity.class,
                to(OptionalCourseActivity.class).putExtra("title", "選修課程")).setup().get();
        assertEquals("選修課程", ((Toolbar) optional.findViewById(R.id.toolbar)).getTitle().toString());
        SwipeRecyclerView sets = optional.findViewById(R.id.recycler_view);
        // The list fills in after its request returns, so the exact count of one course set is
        // checked only once it is non-zero.
        Backend.await(() -> sets.getOriginAdapter().getItemCount() > 0);
        assertEquals(1, sets.getOriginAdapter().getItemCount());

        // start() gives the server's base address, and the file name is appended to it.
        String url = images.start() + "am_audio_list_1.png"; // 6 x 8
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                to(ImageViewerActivity.class).putExtra("imgSrc", url)).setup().get();
        ImageView image = viewer.findViewById(R.id.image);
        // Waits until a decoded bitmap is on the view, since before that the drawable may be
        // absent or of another kind.
        Backend.await(() -> image.getDrawable() instanceof BitmapDrawable);
        int width = viewer.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Height keeps the 6:8 proportion: on a screen 480 pixels wide it is 8 * 480 / 6 = 640.
        // Multiplying before dividing matters, because 8 / 6 in integer math is 1 and would give
        // the width back.
        assertEquals(8 * width / 6, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());

        // the course groups travel as a Serializable extra, parcelled on the way as the system does
        ArrayList<NewCourseData> groups = new ArrayList<>();
        // Two groups: 101 with units 2001 and 2002, and 102 with unit 2003. In each row the first
        // entry is the id, the second the title and the rest are unit ids.
        for (String[] set : new String[][]{{"101", "領導力入門", "2001", "2002"}, {"102", "高效溝通", "2003"}}) {
            NewCourseData group = new NewCourseData();
            group.setId(set[0]);
            group.setTitle(set[1]);
            List<CoursesItem> units = new ArrayList<>();
            for (int i = 2; i < set.length; i++) {
                CoursesItem unit = new CoursesItem();
                unit.setId(set[i]);
                units.add(unit);
            }
            group.setCourses(units);
            groups.add(group);
        }
        // Writing the intent into a parcel and reading it back sends every group and unit through
        // the parcel as a real delivery would, so a type that cannot be written fails here.
        Parcel parcel = Parcel.obtain();
        to(ExpandTestActivity.class).putExtra("data", groups).writeToParcel(parcel, 0);
        // The read must start from the beginning of the data just written.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ExpandTestActivity expand = Robolectric.buildActivity(ExpandTestActivity.class, delivered).setup().get();
        RecyclerView rows = expand.findViewById(R.id.recycler_view);
        assertEquals(4, rows.getAdapter().getItemCount()); // first group open with its two units, second closed
        // Row 0 is the first group's header, so its text is that group's title.
        assertEquals("領導力入門", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(android.R.id.text1)).getText().toString());

        VideoTestActivity video = Robolectric.buildActivity(VideoTestActivity.class).setup().get();
        // The cast fails if the id belongs to a view of another type, so this checks the kind of
        // view as well as its presence.
        assertNotNull((VideoView) video.findViewById(R.id.videoView));
    }
}
