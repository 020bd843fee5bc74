/*
 * Callbacks a cast session reports to: connection and casting start or stop, remote player state
 * as an integer, metadata changes, and messages received per namespace or receive errors.
 */
package com.normetor.player.playback.cast.presentation.callback

import com.normetor.player.playback.cast.presentation.entity.CastMetaData

interface CastEventListener {
    fun onConnected()
    fun onDisconnected()
    fun onRemoteClientPlayerStatusUpdated(playerState: Int)
    fun onMetaDataChanged(metadata: CastMetaData)
    fun onStartCasting()
    fun onStopCasting()
    fun onMessageReceive(namespace: String, message: String)
    fun onMessageReceiveError(errorMessage: String)
}
