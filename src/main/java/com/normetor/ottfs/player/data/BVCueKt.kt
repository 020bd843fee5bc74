/*
 * Copies an ExoPlayer Cue into a BVCue field by field, so callers hold a Kotlin data class rather
 * than the library type. Text becomes a plain String, losing any spans, and the JvmName fixes the
 * Java facade class name.
 */
@file:JvmName("BVCueKt")

package com.normetor.ottfs.player.data

import android.text.Layout
import com.google.android.exoplayer.text.Cue

fun Cue.toBVCue(): BVCue = BVCue(
    text = this.text?.toString(),
    textAlignment = when (this.textAlignment) {
        // Each Layout.Alignment maps to its matching object; a null or any other alignment gives
        // null.
        Layout.Alignment.ALIGN_NORMAL -> BVCue.BVTextAlignment.TextNormal
        Layout.Alignment.ALIGN_OPPOSITE -> BVCue.BVTextAlignment.TextOpposite
        Layout.Alignment.ALIGN_CENTER -> BVCue.BVTextAlignment.TextCenter
        else -> null
    },
    bitmap = this.bitmap,
    line = this.line,
    lineType = this.lineType,
    lineAnchor = this.lineAnchor,
    position = this.position,
    positionAnchor = this.positionAnchor,
    size = this.size,
    bitmapHeight = this.bitmapHeight,
    windowColorSet = this.windowColorSet,
    windowColor = this.windowColor,
    textSizeType = this.textSizeType,
    textSize = this.textSize,
    verticalType = this.verticalType,
)
