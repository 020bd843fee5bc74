/*
 * Maps cast session lifecycle events to a CastEventListener. Start and resume lead to
 * handleAppConnected, which reports onConnected, registers the listener's remote client callback
 * and installs a message callback on the session namespace. End, failed start and failed resume
 * report onDisconnected, unregister that callback and remove the message callbacks for the same
 * namespace. Starting, ending, resuming and suspension are ignored, so a suspended session keeps
 * its registrations.
 */
package com.normetor.player.playback.cast.domain.callback

import com.normetor.player.playback.cast.presentation.CaaS
import com.normetor.player.playback.cast.presentation.callback.CastEventListener
import com.normetor.player.playback.domain.manager.KKLog
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import java.io.IOException

internal class CaaSSessionManagerListener(
    private val listener: CastEventListener?
): SessionManagerListener<CastSession> {
    override fun onSessionEnded(castSession: CastSession, error: Int) {
        KKLog.debug("CaaSSessionManagerListener", "On app disconnected.")
        listener?.let {
            it.onDisconnected()
            CaaS.unregisterCaaSRemoteClientCallback(it)
        }
        // The message callbacks are removed even when listener is null, matching
        // handleAppConnected, which installs the message callback regardless of the listener.
        castSession.removeMessageReceivedCallbacks("urn:x-cast:com.example.cast.kkstream")
    }

    override fun onSessionEnding(castSession: CastSession) {}

    override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
        KKLog.debug("CaaSSessionManagerListener", "On app disconnected.")
        listener?.let {
            it.onDisconnected()
            CaaS.unregisterCaaSRemoteClientCallback(it)
        }
        castSession.removeMessageReceivedCallbacks("urn:x-cast:com.example.cast.kkstream")
    }

    override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
        handleAppConnected(castSession)
    }

    override fun onSessionResuming(castSession: CastSession, sessionId: String) {}

    override fun onSessionStartFailed(castSession: CastSession, error: Int) {
        KKLog.debug("CaaSSessionManagerListener", "On app disconnected.")
        listener?.let {
            it.onDisconnected()
            CaaS.unregisterCaaSRemoteClientCallback(it)
        }
        castSession.removeMessageReceivedCallbacks("urn:x-cast:com.example.cast.kkstream")
    }

    override fun onSessionStarted(castSession: CastSession, sessionId: String) {
        handleAppConnected(castSession)
    }

    override fun onSessionStarting(castSession: CastSession) {}

    override fun onSessionSuspended(castSession: CastSession, reason: Int) {}

    private fun handleAppConnected(session: CastSession) {
        KKLog.debug("CaaSSessionManagerListener", "On app connected.")

        listener?.let {
            it.onConnected()
            CaaS.registerCaaSRemoteClientCallback(it)
        }

        // Each caught exception type is turned into a readable message instead of propagating. Any
        // other exception is not caught here.
        var errorMessage: String? = null

        try {
            session.setMessageReceivedCallbacks(
                "urn:x-cast:com.example.cast.kkstream",
                CaaSMessageReceivedCallback(listener)
            )
        } catch (within: IllegalArgumentException) {
            errorMessage = "The namespace is null or empty, or if the namespace doesn't start with the prefix \"urn:x-cast:\"."
        } catch (within: IllegalStateException) {
            errorMessage = "There is no active service connection or this method is not called on the main thread."
        } catch (within: IOException) {
            errorMessage = "An I/O error occurs while performing the request."
        }

        // The error is always logged but reported to the listener only when one is set. On success
        // errorMessage stays null and nothing happens.
        errorMessage?.let {
            listener?.onMessageReceiveError(it)
            KKLog.error("CaaSSessionManagerListener", it)
        }
    }
}
