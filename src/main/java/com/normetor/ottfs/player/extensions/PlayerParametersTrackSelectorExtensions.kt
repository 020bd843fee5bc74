/*
 * Builds an adaptive DefaultTrackSelector and applies settings taken from the player parameters.
 * Parameters are built once from a fresh builder and set right after construction.
 */
package com.normetor.ottfs.player.extensions

import android.content.Context
import com.normetor.ottfs.player.BVPlayerParameters
import com.google.android.exoplayer.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer.trackselection.DefaultTrackSelector

/**
 * Creates a [DefaultTrackSelector] from this runtime [com.normetor.ottfs.player.BVPlayerParameters] and context.
 */
fun BVPlayerParameters.createTrackSelector(context: Context): DefaultTrackSelector {
    // Stock AdaptiveTrackSelection.Factory takes no TrackSelectionController
    // (setTrackSelectionController), so internalTrackSelectionController is not applied.
    val trackSelectionFactory = AdaptiveTrackSelection.Factory()
    // The parameters are set inside apply, so the selector returned to the caller already carries
    // them.
    return DefaultTrackSelector(context, trackSelectionFactory).apply {
        setParameters(buildTrackSelectorParameters(this@createTrackSelector, context))
    }
}

private fun buildTrackSelectorParameters(parameters: BVPlayerParameters, context: Context): DefaultTrackSelector.Parameters {
    // The builder starts from the context's defaults, so settings not changed here keep their
    // library values.
    return DefaultTrackSelector.ParametersBuilder(context).apply {
        // Clearing the viewport constraint lets adaptive selection pick renditions larger than the
        // display.
        clearViewportSizeConstraints()
        setPreferredTextLanguage(parameters.preferredTextLanguage)
        // Tunneling is used only where the device and the selected tracks support it; otherwise
        // playback continues without it.
        setTunnelingEnabled(parameters.tunnelPlaybackEnabled)
    }.build()
}
