/*
 * Holds one cue's text or bitmap with its line, position, size, window-colour and text-size
 * values; the mapping file fills it from a BVCue.
 */
package com.normetor.player.playback.presentation.entity

import android.graphics.Bitmap

/**
 * Omitted bitmapHeight, textSize, textSizeType and verticalType default to -Float.MAX_VALUE or
 * Int.MIN_VALUE.
 */
data class CueItem(
    val text: String?,
    val textAlignment: TextAlignment?,
    val bitmap: Bitmap? = null,
    val line: Float,
    val lineType: Int,
    val lineAnchor: Int,
    val position: Float,
    val positionAnchor: Int,
    val size: Float,
    val bitmapHeight: Float = -Float.MAX_VALUE,
    val windowColorSet: Boolean,
    val windowColor: Int,
    val textSizeType: Int = Int.MIN_VALUE,
    val textSize: Float = -Float.MAX_VALUE,
    val verticalType: Int = Int.MIN_VALUE) {

    /**
     * Closed set of three alignments; a cue's textAlignment is null when none applies.
     */
    sealed interface TextAlignment {
        data object Normal : TextAlignment
        data object Opposite : TextAlignment
        data object Center: TextAlignment

    }
}
