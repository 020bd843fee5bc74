/*
 * Exposes a container id and a flow of user interaction events.
 */
package com.normetor.player.playback.presentation.stb.util.component

import androidx.annotation.IdRes
import kotlinx.coroutines.flow.Flow

interface UIComponent<T> {
    @get:IdRes
    val containerId: Int
    val userInteractionEvents: Flow<T>
}
