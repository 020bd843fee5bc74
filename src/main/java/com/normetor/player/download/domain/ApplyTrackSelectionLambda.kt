/*
 * Lists the video, audio and subtitle tracks found in a prepared DownloadHelper, hands them to a
 * selection callback, and writes the answer back into the helper as track selections. The mapped
 * track info of period 0 drives both steps. Tracks are read renderer by renderer, sorted by MIME
 * type, and wrapped in DownloadableTracks. SelectTrackLambda runs on the callback dispatcher. For
 * every period, the helper's selections are then cleared and rebuilt one renderer at a time from
 * the matching choice. Renderers with no choice get an empty override list.
 */
package com.normetor.player.download.domain

import com.normetor.player.download.presentation.entity.BaseTrack
import com.normetor.player.download.presentation.entity.DownloadTrackSelection
import com.normetor.player.download.presentation.entity.DownloadableTracks
import com.google.android.exoplayer.Format
import com.google.android.exoplayer.offline.DownloadHelper
import com.google.android.exoplayer.source.TrackGroup
import com.google.android.exoplayer.source.TrackGroupArray
import com.google.android.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer.util.MimeTypes
import kotlinx.coroutines.withContext

/**
 * params supplies the helper and the optional callback. dependencies supplies the Context for the
 * default selector parameters and the dispatcher that the callback runs on.
 */
class ApplyTrackSelectionLambda(
    val params: TrackSelectionParams,
    val dependencies: DownloadDependencies
) {

    /**
     * Returns false only when the callback returns a selection whose three fields are all null. In
     * all other cases it returns true. The helper is left untouched when the callback result is
     * null or empty, and rewritten for every period otherwise.
     */
    suspend operator fun invoke(): Boolean {
        // DownloadHelper hands out mapped track info only after it has been prepared. Only period
        // 0 is read, and the same mapping is reused for every period in the loop below.
        val mappedTrackInfo: MappedTrackInfo = params.downloadHelper.getMappedTrackInfo(0)
        val videoTracks: MutableList<BaseTrack.VideoTrack> = mutableListOf()
        val audioTracks: MutableList<BaseTrack.AudioTrack> = mutableListOf()
        val subtitleTracks: MutableList<BaseTrack.SubtitleTrack> = mutableListOf()

        // Walks renderer, then group, then track, so each list keeps that nesting order.
        for (i in 0 until mappedTrackInfo.getRendererCount()) {
            val trackGroups: TrackGroupArray = mappedTrackInfo.getTrackGroups(i)
            for (groupIndex in 0 until trackGroups.length) {
                val trackGroup: TrackGroup = trackGroups.get(groupIndex)
                for (trackIndex in 0 until trackGroup.length) {
                    val format: Format = trackGroup.getFormat(trackIndex)

                    // The kind of each track is judged from its sampleMimeType alone. A format
                    // that is not video, audio or text gets null and is dropped.
                    val baseTrack: BaseTrack?
                    if (MimeTypes.isVideo(format.sampleMimeType)) {
                        // A track stores its index inside the group and its group index.
                        // The renderer index is not kept. Unknown sizes or bitrates become "-1"
                        // (Format.NO_VALUE).
                        baseTrack = BaseTrack.VideoTrack(
                            trackIndex,
                            groupIndex,
                            format.language ?: "N/A",
                            format.width.toString(),
                            format.height.toString(),
                            format.bitrate.toString()
                        )
                    } else if (MimeTypes.isAudio(format.sampleMimeType)) {
                        baseTrack = BaseTrack.AudioTrack(
                            trackIndex,
                            groupIndex,
                            format.language ?: "N/A",
                            format.bitrate.toString()
                        )
                    } else if (MimeTypes.isText(format.sampleMimeType)) {
                        baseTrack = BaseTrack.SubtitleTrack(
                            trackIndex,
                            groupIndex,
                            format.language ?: "N/A",
                            format.label ?: "N/A"
                        )
                    } else {
                        baseTrack = null
                    }


                    if (baseTrack != null) {
                        if (baseTrack is BaseTrack.VideoTrack) {
                            videoTracks.add(baseTrack)
                        } else if (baseTrack is BaseTrack.AudioTrack) {
                            audioTracks.add(baseTrack)
                        } else if (baseTrack is BaseTrack.SubtitleTrack) {
                            subtitleTracks.add(baseTrack)
                        }
                    }
                }
            }
        }

        val downloadableTracks: DownloadableTracks = DownloadableTracks(videoTracks, audioTracks, subtitleTracks)
        // The callback runs on callbackDispatcher. This coroutine waits for its answer before
        // touching the helper.
        val selection: DownloadTrackSelection? = withContext(dependencies.callbackDispatcher) {
            SelectTrackLambda(params, downloadableTracks).invoke()
        }

        // A null result, which includes the case of no callback at all, counts as success and
        // keeps the helper's current selections. A selection with no video, audio or subtitle
        // choice returns false, also without clearing anything.
        if (selection == null) {
            return true
        } else if (selection.audioTrackId == null && selection.videoTrackId == null && selection.subtitleTrackIdes == null) {
            return false
        }

        // Built once from the Context and reused for every period and renderer.
        val defaultSelectorParameters: DefaultTrackSelector.Parameters = DownloadHelper.getDefaultTrackSelectorParameters(dependencies.context)

        // Each period's old selections are cleared before its renderers are refilled, so
        // afterwards it holds only what this loop adds.
        for (period in 0 until params.downloadHelper.getPeriodCount()) {
            params.downloadHelper.clearTrackSelections(period)
            val rendererCount: Int = mappedTrackInfo.getRendererCount()
            var rendererIndex = 0

            while (rendererIndex < rendererCount) {
                // A renderer's kind comes only from the first format of its first group. If
                // reading that format throws ArrayIndexOutOfBoundsException, the kind is null and
                // the renderer gets an empty list.
                val mimeType: String? = try {
                    mappedTrackInfo.getTrackGroups(rendererIndex).get(0).getFormat(0).sampleMimeType
                } catch (e: ArrayIndexOutOfBoundsException) {
                    null
                }

                // Example: a chosen video track with groupId 1 and id 2 becomes
                // SelectionOverride(1, 2). That override is added to every video renderer in every
                // period. With no chosen video track this yields null, which becomes an empty
                // list.
                val selectionOverride: List<DefaultTrackSelector.SelectionOverride>? = if (MimeTypes.isVideo(mimeType)) {
                    val videoTrackId: BaseTrack.VideoTrack? = selection.videoTrackId

                    videoTrackId?.let {
                        listOf(DefaultTrackSelector.SelectionOverride(it.groupId, it.id))
                    }
                } else if (MimeTypes.isAudio(mimeType)) {
                    // Audio follows the same rule as video: one override for the chosen track, or
                    // none.
                    val audioTrackId: BaseTrack.AudioTrack? = selection.audioTrackId
                    audioTrackId?.let {
                        listOf(DefaultTrackSelector.SelectionOverride(it.groupId, it.id))
                    }
                } else if (MimeTypes.isText(mimeType)) {
                    // With no subtitle choice, every listed subtitle track is requested. Each
                    // override uses the track's group index and its index inside that group.
                    selection.subtitleTrackIdes?.map {
                        DefaultTrackSelector.SelectionOverride(it.groupId, it.id)
                    } ?: run {
                        downloadableTracks.subtitleTracks.map {
                            DefaultTrackSelector.SelectionOverride(it.groupId, it.id)
                        }
                    }
                } else {
                    null
                }

                // groupId is read as a group index inside this renderer. An empty list leaves that
                // renderer's choice to defaultSelectorParameters.
                params.downloadHelper.addTrackSelectionForSingleRenderer(
                    period,
                    rendererIndex,
                    defaultSelectorParameters,
                    selectionOverride ?: emptyList()
                )

                rendererIndex++
            }
        }
        return true
    }
}
