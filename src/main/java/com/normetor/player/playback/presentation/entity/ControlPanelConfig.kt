package com.normetor.player.playback.presentation.entity

/** @suppress */
data class ControlPanelConfig(
    val forceHidePlayPauseButton: Boolean = false,
    val forceHideRewindButton: Boolean = false,
    val forceHideForwardButton: Boolean = false,
    val forceHidePreviousEpisodeButton: Boolean = false,
    val forceHideNextEpisodeButton: Boolean = false,
    val forceHideBackButton: Boolean = false,
    val forceHideSeekBar: Boolean = false,
    val forceHideBottomInfoContainer: Boolean = false,
    val forceHideLiveButton: Boolean = false
)
