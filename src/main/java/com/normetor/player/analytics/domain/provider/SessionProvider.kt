/*
 * Supplies a session id, and unlike DeviceProvider this interface is public.
 */
package com.normetor.player.analytics.domain.provider

interface SessionProvider {
    fun getSessionId(): String
}
