/*
 * Holds one process-wide SingleLiveEvent of DialogEvent, reachable from anywhere inside the
 * module.
 */
package com.normetor.player.playback.presentation.stb.util

import com.normetor.player.playback.domain.model.SingleLiveEvent
import com.normetor.player.playback.presentation.stb.dialog.DialogEvent

object EventLiveData {
    internal val dialogEvent = SingleLiveEvent<DialogEvent>()
}
