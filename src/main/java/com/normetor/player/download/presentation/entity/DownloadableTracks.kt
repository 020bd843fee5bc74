/*
 * Groups the video, audio and subtitle tracks offered for selection.
 */
package com.normetor.player.download.presentation.entity

data class DownloadableTracks(
    val videoTracks: List<BaseTrack.VideoTrack>,
    val audioTracks: List<BaseTrack.AudioTrack>,
    val subtitleTracks: List<BaseTrack.SubtitleTrack>
)
