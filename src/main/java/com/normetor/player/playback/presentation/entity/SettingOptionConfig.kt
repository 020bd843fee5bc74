/*
 * Holds six Boolean option flags, each defaulting to false, so a no-argument instance leaves all
 * unset.
 */
package com.normetor.player.playback.presentation.entity

data class SettingOptionConfig(
    val forceHideAutoPlay: Boolean = false,
    val forceHideResolution: Boolean = false,
    val forceHideSpeed: Boolean = false,
    val forceHideSubtitle: Boolean = false,
    val forceHideAudioTrack: Boolean = false,
    val forceHideAutoRepeat: Boolean = false,
)
