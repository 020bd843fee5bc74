package com.normetor.player.playback.cast.domain

import com.normetor.player.playback.cast.presentation.callback.CastEventListener
import com.google.android.gms.cast.framework.SessionManagerListener
import java.util.LinkedHashMap

/**
 * Holds the cast event listeners and the session callbacks, in insertion order.
 */
class CaaSListenerManager {
    /**
     * Both maps keep insertion order, so iteration follows registration order.
     */
    private val castListeners = LinkedHashMap<Any, CastEventListener>()
    private val sessionCallbacks = LinkedHashMap<Any, SessionManagerListener<*>>()
}
