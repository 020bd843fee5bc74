/*
 * A fun interface, so callers can pass a lambda as the attach listener.
 */
package com.normetor.player.playback.presentation.delegate

fun interface PlayerAttachListener {

    fun onPlayerAttach()
}
