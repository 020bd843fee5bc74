package com.normetor.ottfs.player.trackselection

import com.google.android.exoplayer.trackselection.TrackSelectionController

/**
 * The host's hook on adaptive track selection, given through BVPlayerConfig or BVPlayerParameters.
 */
interface BVTrackSelectionController

/** Hands a [BVTrackSelectionController] to ExoPlayer as its TrackSelectionController. */
class TrackSelectionControllerAdapter(val controller: BVTrackSelectionController) : TrackSelectionController

/**
 * What BVPlayer asks of the track selector: the largest video size, and the preferred audio and
 * subtitle languages (null for none).
 */
data class TrackSelectorParameters(
    var maxVideoWidth: Int,
    var maxVideoHeight: Int,
    var audioTrack: String?,
    var subtitle: String?
)
