/*
 * Payload for the PSE confirmation dialog: whether entering, the chosen quality, and an optional
 * position in milliseconds and mode.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.presentation.entity.MediaConfig

data class PseConfirmDialogData(
    val isEntering: Boolean,
    val selectedQuality: Int,
    val currentPositionMs: Long?,
    val pseMode: MediaConfig.PSEMode?,
)
