/*
 * Decides visibility of player controls by combining force-hide flags from ControlPanelConfig,
 * player state and a caller-supplied flag. A force-hide flag always wins and hides the view. Play,
 * pause, previous and next then follow the player. All other types use the requested visibility.
 * setEachConfig runs this decision over a fixed list of control types.
 */
package com.normetor.player.playback.presentation.manager

import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.domain.delegate.UniContract.View.ViewType
import com.normetor.player.playback.domain.delegate.UniContract.View.ViewType.*
import com.normetor.player.playback.presentation.entity.ControlPanelConfig
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl

internal class ControlPanelVisibilityManager(private val view: UniContract.View) {

    /**
     * A replaced config only takes effect on the next call to these methods; nothing is refreshed
     * on assignment.
     */
    var controlPanelConfig: ControlPanelConfig = ControlPanelConfig()
    /**
     * These are the ten types setEachConfig refreshes. They match the types both when blocks map
     * to force-hide flags.
     */
    private val viewTypes = listOf(
        PLAY_BUTTON,
        PAUSE_BUTTON,
        REWIND_BUTTON,
        FAST_FORWARD_BUTTON,
        PREVIOUS_BUTTON,
        NEXT_BUTTON,
        BOTTOM_CONTROLLER_BAR,
        BACK_BUTTON,
        BOTTOM_INFO_CONTAINER,
        LIVE_BUTTON
    )

    /**
     * Changes the play button first, then hides the view only if its force-hide flag is set.
     * Otherwise the view's visibility is left as it is. The else branch returns from the whole
     * method for unlisted types.
     */
    fun changePlayButtonWithPanelConfig(viewType: ViewType) {
        view.changePlayButtonType(viewType)

        // If controlPanelConfig have set visible config, we only use controlPanelConfig to display
        with(controlPanelConfig) {
            // Despite its name, visible holds the type's force-hide flag, so true leads to hiding.
            val visible = when (viewType) {
                PLAY_BUTTON, PAUSE_BUTTON -> forceHidePlayPauseButton
                REWIND_BUTTON -> forceHideRewindButton
                FAST_FORWARD_BUTTON -> forceHideForwardButton
                PREVIOUS_BUTTON -> forceHidePreviousEpisodeButton
                NEXT_BUTTON -> forceHideNextEpisodeButton
                BOTTOM_CONTROLLER_BAR -> forceHideSeekBar
                BACK_BUTTON -> forceHideBackButton
                BOTTOM_INFO_CONTAINER -> forceHideBottomInfoContainer
                LIVE_BUTTON -> forceHideLiveButton
                else -> return
            }

            if (visible) {
                view.showViewByViewType(viewType, false)
            }
        }
    }

    /**
     * @param visible visibility requested by the application; used for views whose
     * visibility is not decided by [ControlPanelConfig] or the player state
     */
    fun showViewWithPanelConfig(viewType: ViewType, visible: Boolean, player: UniPlayerImpl?) {
        // Null for types without a flag, which skip straight to the state-based decision below.
        val respectControlPanelConfig: Boolean? = when (viewType) {
            PLAY_BUTTON  -> controlPanelConfig.forceHidePlayPauseButton
            PAUSE_BUTTON -> controlPanelConfig.forceHidePlayPauseButton
            REWIND_BUTTON -> controlPanelConfig.forceHideRewindButton
            FAST_FORWARD_BUTTON -> controlPanelConfig.forceHideForwardButton
            PREVIOUS_BUTTON -> controlPanelConfig.forceHidePreviousEpisodeButton
            NEXT_BUTTON -> controlPanelConfig.forceHideNextEpisodeButton
            BOTTOM_CONTROLLER_BAR -> controlPanelConfig.forceHideSeekBar
            BACK_BUTTON -> controlPanelConfig.forceHideBackButton
            BOTTOM_INFO_CONTAINER -> controlPanelConfig.forceHideBottomInfoContainer
            LIVE_BUTTON -> controlPanelConfig.forceHideLiveButton
            else -> null
        }

        /**
         * If controlPanelConfig have set visible config, we only use controlPanelConfig to display
         */
        if (respectControlPanelConfig == true) {
            // Returning here ignores both the player state and the visible argument.
            view.showViewByViewType(viewType, false)
            return
        }

        // With a playing player, PLAY_BUTTON resolves false and PAUSE_BUTTON true. A null player
        // hides all four state-driven buttons, whatever visible says.
        val actualVisible: Boolean = when (viewType) {
            PLAY_BUTTON -> player != null && !player.isPlaying()
            PAUSE_BUTTON -> player != null && player.isPlaying()
            PREVIOUS_BUTTON -> player != null && player.hasPreviousPlayback()
            NEXT_BUTTON -> player != null && player.hasNextPlayback()
            else -> {
                visible
            }
        }
        view.showViewByViewType(viewType, actualVisible)
    }

    /**
     * Passing true means that every listed type that is neither force-hidden nor state-driven is
     * shown.
     */
    fun setEachConfig(player: UniPlayerImpl?) {
        viewTypes.forEach {
            showViewWithPanelConfig(it, true, player)
        }
    }
}
