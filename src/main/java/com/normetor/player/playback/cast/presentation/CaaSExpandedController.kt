package com.normetor.player.playback.cast.presentation

import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.R
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * A class that represents the expanded controller for ChromeCast.
 *
 * @constructor Creates a new CaaSExpandedController instance.
 *
 * For more information on how to implement the default expanded controller, see the [Cast SDK documentation][Cast SDK documentation].
 *
 * [Cast SDK documentation]: https://developers.google.com/cast/docs/android_sender#add_an_expanded_controller
 */
open class CaaSExpandedController : ExpandedControllerActivity() {
    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState The saved instance state of the activity.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the Cast layout, and with it the background view, already
        // exists.
        val backgroundImageView = findViewById<ImageView>(R.id.background_image_view)
        // FIT_CENTER shows the whole background image scaled inside the view instead of cropping
        // it.
        backgroundImageView?.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * Creates the options menu for the expanded controller.
     *
     * @param menu The menu to be inflated.
     * @return Always true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the app menu so the expanded controller has its own route button to switch or
        // stop the cast device.
        menuInflater.inflate(com.normetor.player.playback.R.menu.expanded_controller, menu)
        val menuResId = com.normetor.player.playback.R.id.media_route_menu_item
        CastButtonFactory.setUpMediaRouteButton(this, menu, menuResId)
        return true
    }
}
