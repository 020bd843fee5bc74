/*
 * Two opt-in flags, both off by default: thumbnail seeking and pre-caching.
 */
package com.normetor.player.playback.presentation.entity

data class PlayerOptions(
    val isThumbnailSeekingEnabled: Boolean = false,
    val isPreCacheEnable: Boolean = false
)
