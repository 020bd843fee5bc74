/*
 * Holds an image URL whose width and height are strings, each defaulting to "0".
 */
package com.normetor.player.playback.cast.presentation.entity

data class CastImage(
    val url: String,
    val width: String = "0",
    val height: String = "0",
)
