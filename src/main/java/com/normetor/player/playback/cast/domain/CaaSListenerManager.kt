package com.normetor.player.playback.cast.domain

import com.normetor.player.playback.cast.presentation.callback.CastEventListener
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import java.util.LinkedHashMap

/**
 * Holds the cast event listeners and the session callbacks, in insertion order.
 */
class CaaSListenerManager {
    /**
     * Both maps keep insertion order, so iteration follows registration order.
     */
    private val castListeners = LinkedHashMap<CastEventListener, SessionManagerListener<CastSession>>()
    private val sessionCallbacks = LinkedHashMap<CastEventListener, RemoteMediaClient.Callback>()

    /** Creates and keeps the session listener of castEventListener unless it has one. */
    @Synchronized
    fun putListenerIfAbsent(castEventListener: CastEventListener, create: (CastEventListener) -> SessionManagerListener<CastSession>) {
        if (!castListeners.containsKey(castEventListener)) castListeners[castEventListener] = create(castEventListener)
    }

    /** Creates and keeps the remote-client callback of castEventListener unless it has one. */
    @Synchronized
    fun putSessionCallbackIfAbsent(castEventListener: CastEventListener, create: (CastEventListener) -> RemoteMediaClient.Callback) {
        if (!sessionCallbacks.containsKey(castEventListener)) sessionCallbacks[castEventListener] = create(castEventListener)
    }

    /** Drops the remote-client callback of castEventListener, handing it to onRemoved. */
    @Synchronized
    fun removeSessionCallBackIfPresent(castEventListener: CastEventListener, onRemoved: (RemoteMediaClient.Callback) -> Unit) {
        sessionCallbacks.remove(castEventListener)?.let(onRemoved)
    }

    /** Drops the session listener of castEventListener, handing it to onRemoved. */
    @Synchronized
    fun removeListenerIfPresent(castEventListener: CastEventListener, onRemoved: (SessionManagerListener<CastSession>) -> Unit) {
        castListeners.remove(castEventListener)?.let(onRemoved)
    }
}
