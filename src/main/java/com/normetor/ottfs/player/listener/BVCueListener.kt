/*
 * A single-method callback that takes the current cue list, so it can be written as a Kotlin
 * lambda.
 */
package com.normetor.ottfs.player.listener

import com.normetor.ottfs.player.data.BVCue

/** Receives the subtitle cues in place of BVPlayerView's own subtitle view. */
fun interface BVCueListener {
    fun onCue(cues: List<BVCue>)
}
