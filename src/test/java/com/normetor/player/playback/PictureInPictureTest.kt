/*
 * Puts a UniView in a Robolectric activity, gives it the default handler, and checks both
 * directions of picture-in-picture. Entering switches the activity into the mode and hides the
 * control panel.
 */
package com.normetor.player.playback

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.normetor.player.playback.presentation.UniView
import com.normetor.player.playback.presentation.manager.DefaultPictureInPictureHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * UniView enters picture-in-picture through the host's handler and hides its control panel
 * until the activity leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class PictureInPictureTest {

    @Test
    fun enterAndLeavePictureInPicture() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = UniView(activity)
        activity.setContentView(view)
        view.setPictureInPictureHandler(DefaultPictureInPictureHandler(activity))
        val panel = view.requireViewById<View>(R.id.control_panel_container)

        view.enterPictureInPicture()
        assertTrue(activity.isInPictureInPictureMode)
        assertEquals(View.GONE, panel.visibility)

        // The mode change is delivered by hand, as a host would pass it on from its own callback;
        // false brings the panel back.
        view.onPictureInPictureModeChanged(false)
        assertEquals(View.VISIBLE, panel.visibility)
    }
}
