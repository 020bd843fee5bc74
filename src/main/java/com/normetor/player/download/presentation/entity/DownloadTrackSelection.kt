/*
 * Carries the tracks chosen for download; each field defaults to null.
 */
package com.normetor.player.download.presentation.entity

data class DownloadTrackSelection(
    val videoTrackId: BaseTrack.VideoTrack? = null,
    val audioTrackId: BaseTrack.AudioTrack? = null,
    val subtitleTrackIdes: List<BaseTrack.SubtitleTrack>? = null
) {
    /**
     * Receives the offered tracks and suspends until a selection is returned.
     */
    interface Callback {
        suspend fun selectTrack(downloadableTracks: DownloadableTracks): DownloadTrackSelection
    }
}
