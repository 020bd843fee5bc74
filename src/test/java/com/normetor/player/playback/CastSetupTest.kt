/*
 * Checks the cast options a host gets from CaaSCastOptionProvider, and how CaaS behaves when the
 * Cast framework cannot start. The provider is subclassed inline to answer
 * getTargetActivityClassName with null. Even so, the notification's target is the SDK's expanded
 * controller, as the third assertion shows.
 */
package com.normetor.player.playback

import android.view.ContextThemeWrapper
import androidx.mediarouter.app.MediaRouteButton
import com.normetor.player.playback.cast.presentation.CaaS
import com.normetor.player.playback.cast.presentation.CaaSCastOptionProvider
import com.normetor.player.playback.cast.presentation.CaaSExpandedController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Casting up to the session manager (no cast device or Play services here): the host's option provider
 * takes the receiver id of the current environment and the SDK's expanded controller; without the
 * Cast framework CaaS reports it cannot cast.
 */
@RunWith(RobolectricTestRunner::class)
class CastSetupTest {

    @Test
    fun castOptionsAndListenerWiring() {
        val context = RuntimeEnvironment.getApplication()
        // getCastOptions needs only a Context, so the options can be checked without a session
        // manager or a device.
        val options = object : CaaSCastOptionProvider() {
            override fun getTargetActivityClassName(): String? = null
        }.getCastOptions(context)
        assertEquals("CAST_RECEIVER_APP_ID", options.receiverApplicationId)
        assertEquals(CaaSExpandedController::class.java.name, options.castMediaOptions!!.expandedControllerActivityClassName)
        assertEquals(CaaSExpandedController::class.java.name, options.castMediaOptions!!.notificationOptions!!.targetActivityClassName)

        // Without Play services the Cast framework cannot start: setup reports it instead of throwing.
        assertFalse(CaaS.setup(context, MediaRouteButton(ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light))))
        // After the failed setup, both queries answer false rather than throwing, so callers can
        // ask them when no session exists.
        assertFalse(CaaS.isConnected())
        assertFalse(CaaS.isCasting())
    }
}
