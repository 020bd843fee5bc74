/*
 * Converts a BVCue into a CueItem, copying each field and translating its alignment into
 * CueItem.TextAlignment.
 */
@file:JvmName("CueItemKt")

package com.normetor.player.playback.presentation.entity

import com.normetor.ottfs.player.data.BVCue
import com.normetor.ottfs.player.data.BVCue.BVTextAlignment

fun BVCue.toCueItem(): CueItem {
    // Arguments are positional, so their order must match CueItem's constructor; an alignment
    // outside the three known ones becomes null.
    return CueItem(
        text, when (textAlignment) {
            BVTextAlignment.TextNormal -> CueItem.TextAlignment.Normal
            BVTextAlignment.TextOpposite -> CueItem.TextAlignment.Opposite
            BVTextAlignment.TextCenter -> CueItem.TextAlignment.Center
            else -> null
        }, bitmap, line, lineType, lineAnchor, position, positionAnchor, size, bitmapHeight, windowColorSet, windowColor,
        textSizeType, textSize, verticalType
    )
}
