/*
 * Holds view-level feature switches for the player, here the single enablePSE flag.
 */
package com.normetor.ottfs.player.data

data class BVPlayerViewFeature(
    val enablePSE: Boolean
)
