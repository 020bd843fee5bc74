/*
 * Passes the downloadable tracks to the selection callback in params and returns its choice. With
 * no callback it returns null, which ApplyTrackSelectionLambda treats as success with no changes.
 */
package com.normetor.player.download.domain

import com.normetor.player.download.presentation.entity.DownloadTrackSelection
import com.normetor.player.download.presentation.entity.DownloadableTracks

class SelectTrackLambda(
    val params: TrackSelectionParams,
    val tracks: DownloadableTracks
) {

    suspend operator fun invoke(): DownloadTrackSelection? {
        return params.trackSelectionCallback?.selectTrack(tracks)
    }
}
