/*
 * Player callbacks with logging-only defaults, so implementers override just the events they
 * handle.
 */
package com.normetor.player.playback.presentation.delegate.internal

import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.presentation.entity.PlaybackState

interface PlayerEventListener {

    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: PlaybackState) {
        KKLog.d("onPlayerStateChanged: $playbackState")
    }

    fun onVideoSizeChanged(
        videoWidth: Int,
        videoHeight: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // Only width and height are logged; this default ignores the rotation and pixel ratio
        // arguments.
        KKLog.d("onVideoSizeChanged: width: $videoWidth, height: $videoHeight")
    }
}
