/*
 * Fun interface, so a lambda from PaasEvent to Boolean can implement it.
 */
package com.normetor.player.playback.domain.delegate

import com.normetor.player.playback.domain.model.PaasEvent

fun interface PaasEventCallback {
    fun onPaasEvent(event: PaasEvent): Boolean
}
