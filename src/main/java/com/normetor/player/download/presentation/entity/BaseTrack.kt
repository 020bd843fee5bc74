/*
 * Closed set of track kinds (audio, video and subtitle), each carrying an id, a group id and a
 * language; bitrate and dimensions are held as strings.
 */
package com.normetor.player.download.presentation.entity

sealed interface BaseTrack {
    data class AudioTrack(
        val id: Int,
        val groupId: Int,
        val lang: String,
        val bitrate: String
    ) : BaseTrack

    data class VideoTrack(
        val id: Int,
        val groupId: Int,
        val lang: String,
        val width: String,
        val height: String,
        val bitrate: String
    ) : BaseTrack

    data class SubtitleTrack(
        val id: Int,
        val groupId: Int,
        val lang: String,
        val label: String
    ) : BaseTrack
}
