/*
 * Carries the progress bar color as a single Int value.
 */
package com.normetor.player.playback.presentation.entity

data class UiConfig(
    val progressBarColor: Int,
)
