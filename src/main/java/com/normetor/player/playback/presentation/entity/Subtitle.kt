/*
 * Pairs a language string with a label that may be null.
 */
package com.normetor.player.playback.presentation.entity

data class Subtitle(
    val language: String,
    val label: String?
)
