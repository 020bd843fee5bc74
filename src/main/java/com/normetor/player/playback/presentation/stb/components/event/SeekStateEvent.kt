/*
 * Sealed set of seek events, where SeekTo and StartSeekMode carry a Long progress and EndSeekMode
 * carries none.
 */
package com.normetor.player.playback.presentation.stb.components.event

import com.normetor.player.playback.presentation.stb.util.component.ComponentEvent

sealed class SeekStateEvent : ComponentEvent() {

    data class SeekTo(val progress: Long) : SeekStateEvent()
    data class StartSeekMode(val progress: Long) : SeekStateEvent()
    data object EndSeekMode : SeekStateEvent()

}
