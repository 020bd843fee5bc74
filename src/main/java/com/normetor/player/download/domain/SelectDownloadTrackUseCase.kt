/*
 * Bundles the Context and two dispatchers, one for the selection callback and one for the work,
 * into a fresh DownloadDependencies per call. It then runs ApplyTrackSelectionLambda with it and
 * returns its Boolean.
 */
package com.normetor.player.download.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Lets the track selection callback choose the tracks and applies the choice to the helper
 * (ApplyTrackSelectionLambda); false when the download is abandoned.
 */
class SelectDownloadTrackUseCase(
    private val context: Context,
    private val callbackDispatcher: CoroutineDispatcher,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun select(params: TrackSelectionParams): Boolean =
        ApplyTrackSelectionLambda(params, DownloadDependencies(context, callbackDispatcher, dispatcher)).invoke()
}
