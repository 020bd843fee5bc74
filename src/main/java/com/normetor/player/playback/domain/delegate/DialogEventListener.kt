/*
 * Receives each PaaSDialogEvent to show, as built by DefaultPlayerCallback.
 */
package com.normetor.player.playback.domain.delegate

import com.normetor.player.playback.domain.model.PaaSDialogEvent

interface DialogEventListener {
    fun onShowDialog(event: PaaSDialogEvent)
}
