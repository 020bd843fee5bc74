/*
 * Builds the periodic heartbeat body from only the four CommonProvider session and device values.
 * Gson writes them into eventContent under the fixed name HEARTBEAT, with the event type of player
 * events and the current UTC time.
 */
package com.normetor.player.analytics.domain.usecase

import com.google.gson.Gson
import com.normetor.player.analytics.domain.entity.AnalyticsConstants
import com.normetor.player.analytics.domain.entity.request.HeartBeatRequest
import com.normetor.player.analytics.domain.provider.CommonProvider
import com.normetor.player.common.data.extension.toISO8601Format

/**
 * Builds a heartbeat body carrying the session and device fields.
 */
internal class MappingDataToHeartBeatUseCase(private val commonProvider: CommonProvider) {

    operator fun invoke(): HeartBeatRequest {
        // The map is built fresh on each call, so a session id that changes between heartbeats is
        // picked up by the next one.
        val content = mapOf(
            AnalyticsConstants.SESSION_ID to commonProvider.getSessionId(),
            AnalyticsConstants.DEVICE_ID to commonProvider.getDeviceId(),
            AnalyticsConstants.DEVICE_CATEGORY to commonProvider.getDeviceCategory(),
            AnalyticsConstants.DEVICE_PLATFORM to commonProvider.getDevicePlatform()
        )
        return HeartBeatRequest(
            eventContent = Gson().toJson(content),
            eventName = EVENT_NAME,
            eventTime = System.currentTimeMillis().toISO8601Format(),
            eventType = MappingDataToEventUseCase.EVENT_TYPE
        )
    }

    companion object {
        const val EVENT_NAME = "HEARTBEAT"
    }
}
