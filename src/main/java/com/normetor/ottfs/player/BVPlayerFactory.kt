/*
 * Each create call returns a new BVPlayerImpl typed as BVPlayer.
 */
package com.normetor.ottfs.player

import kotlin.jvm.JvmStatic

object BVPlayerFactory {
    @JvmStatic
    fun create(): BVPlayer {
        return BVPlayerImpl()
    }
}
