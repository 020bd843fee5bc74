/*
 * Each factory method inflates a new button against the player view and wires its click to that
 * view or to a caller's lambda. The factory keeps no list of the buttons it made, so calling a
 * method twice gives two independent buttons. Only the full-screen button keeps state, a flag
 * captured for that one button.
 */
package com.normetor.player.playback.presentation.menu

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.mediarouter.app.MediaRouteButton
import com.normetor.player.playback.R
import com.normetor.player.playback.cast.presentation.CaaS
import com.normetor.player.playback.presentation.UniView

/**
 * Builds the standard menu buttons of the control panel for a host's UniView: info, share, full
 * screen, settings, mute and cast. The host passes the ones it wants to setupTopMenuItems or
 * setupBottomMenuItems.
 */
class DefaultMenuFactory(private val playerView: UniView) {

    /**
     * Uses the player view's context, so the buttons pick up that view's theme.
     */
    private val inflater = LayoutInflater.from(playerView.context)

    /**
     * The player view serves only as the layout-params parent; the button is not attached to it.
     */
    private fun inflate(layoutId: Int): View = inflater.inflate(layoutId, playerView, false)

    /** Opens the info dialog of the current content. */
    fun createInfoMenuItem(): View = inflate(R.layout.button_info).apply {
        setOnClickListener { playerView.showInfoDialog() }
    }

    fun createShareMenuItem(onShare: () -> Unit): View = inflate(R.layout.button_share).apply {
        setOnClickListener { onShare() }
    }

    /**
     * Each tap flips between full screen and back; onToggle gets the new state.
     */
    fun createFullScreenMenuItem(onToggle: (Boolean) -> Unit): View {
        // Each button has its own flag, starting at false, which nothing outside this click
        // listener syncs. For example, the first tap sets it to true, shows the exit icon and
        // calls onToggle(true).
        var isFullScreen = false
        return (inflate(R.layout.button_full_screen) as ImageView).apply {
            setOnClickListener {
                isFullScreen = !isFullScreen
                setImageResource(if (isFullScreen) R.drawable.ic_full_screen_exit else R.drawable.ic_full_screen_enter)
                onToggle(isFullScreen)
            }
        }
    }

    /** Opens the quality, speed, audio and subtitle settings. */
    fun createSettingMenuItem(): View = inflate(R.layout.button_setting).apply {
        setOnClickListener { playerView.showSettingDialog() }
    }

    fun createMuteMenuItem(): View = inflate(R.layout.button_mute).apply {
        // The button is marked only by this exact tag string.
        tag = "MUTE"
        // Flips mute according to the player's volume; the icon is not changed here.
        setOnClickListener { playerView.toggleMute() }
    }

    /** A cast button wired to the Cast framework through CaaS. */
    fun createCastMenuItem(): View = (inflate(R.layout.button_cast) as MediaRouteButton).also {
        // Passes the context and the button to CaaS.setup.
        CaaS.setup(playerView.context, it)
    }
}
