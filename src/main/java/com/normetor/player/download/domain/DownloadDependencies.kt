/*
 * Bundles a Context with two coroutine dispatchers. callbackDispatcher is the one that runs the
 * track-selection callback.
 */
package com.normetor.player.download.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class DownloadDependencies(
    val context: Context,
    val callbackDispatcher: CoroutineDispatcher,
    val dispatcher: CoroutineDispatcher
)
