/*
 * Holds one subtitle cue as plain values: optional text with an alignment, or a bitmap, plus line,
 * position, size and window-color layout fields. Fields left out fall back to -Float.MAX_VALUE or
 * Int.MIN_VALUE.
 */
package com.normetor.ottfs.player.data

import android.graphics.Bitmap

data class BVCue(
    val text: String?,
    val textAlignment: BVTextAlignment?,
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
    val verticalType: Int = Int.MIN_VALUE
) {
    /**
     * A null alignment stands for any alignment outside these three objects.
     */
    sealed class BVTextAlignment {
        object TextNormal : BVTextAlignment()
        object TextOpposite : BVTextAlignment()
        object TextCenter : BVTextAlignment()
    }
}
