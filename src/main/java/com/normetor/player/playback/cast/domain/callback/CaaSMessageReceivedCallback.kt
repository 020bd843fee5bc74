/*
 * Forwards each custom message from a cast device to the CastEventListener, if there is one, and
 * logs the device, namespace and message.
 */
package com.normetor.player.playback.cast.domain.callback

import com.normetor.player.playback.cast.presentation.callback.CastEventListener
import com.normetor.player.playback.domain.manager.KKLog
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice

internal class CaaSMessageReceivedCallback(
    private val listener: CastEventListener?
): Cast.MessageReceivedCallback {

    override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
        listener?.onMessageReceive(namespace, message)
        // Logging runs whether or not a listener is set.
        KKLog.debug("CaaSMessageReceivedCallback", "Cast Device: $castDevice, Namespace: $namespace, Message: $message")
    }
}
