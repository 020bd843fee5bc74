/*
 * Supplies device details and a session id, computing each one on first request and caching it in
 * a field for later calls. Device values come from DeviceUtil using the held Context, while the
 * session id is a random UUID, so each new instance starts a new session.
 */
package com.normetor.player.analytics.domain.provider

import android.content.Context
import com.normetor.player.analytics.presentation.utils.DeviceUtil
import java.util.UUID

internal class CommonProvider(
    private val context: Context
) : DeviceProvider, SessionProvider {

    private var deviceId: String = ""
    private var deviceCategory: String = ""
    private var devicePlatform: String = ""
    private var sessionId: String = ""

    /**
     * An empty cached value means not yet fetched, so if DeviceUtil returns an empty string, each
     * call queries it again.
     */
    override fun getDeviceId(): String {
        if (deviceId.isEmpty().not()) {
            return deviceId
        }

        deviceId = DeviceUtil.getDeviceId(context)

        return deviceId
    }


    override fun getDeviceCategory(): String {
        if (deviceCategory.isEmpty().not()) {
            return deviceCategory
        }

        deviceCategory = DeviceUtil.getDeviceCategory(context)

        return deviceCategory
    }


    override fun getDevicePlatform(): String {
        if (devicePlatform.isEmpty().not()) {
            return devicePlatform
        }

        devicePlatform = DeviceUtil.getDevicePlatform()

        return devicePlatform
    }

    override fun getSessionId(): String {
        if (sessionId.isEmpty().not()) {
            return sessionId
        }

        sessionId = UUID.randomUUID().toString()

        return sessionId
    }
}
