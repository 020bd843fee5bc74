/*
 * Turns a named player event into an EventRequest. The caller's properties are copied, the
 * CommonProvider session and device values are added, Gson writes the map as one JSON string, and
 * the current UTC time is stamped.
 */
package com.normetor.player.analytics.domain.usecase

import com.google.gson.Gson
import com.normetor.player.analytics.domain.entity.AnalyticsConstants
import com.normetor.player.analytics.domain.entity.request.EventRequest
import com.normetor.player.analytics.domain.provider.CommonProvider
import com.normetor.player.common.data.extension.toISO8601Format

/**
 * Builds an event body: the event's properties plus the session and device fields, as one JSON
 * string in event_content.
 */
internal class MappingDataToEventUseCase(private val commonProvider: CommonProvider) {

    operator fun invoke(eventName: String, properties: Map<String, Any>, tags: List<String>): EventRequest {
        // The map is a copy, so the caller's map is left unchanged. The provider values are put
        // after the properties, so a property with the same key as SESSION_ID or a device key is
        // overwritten.
        val content = HashMap<String, Any>(properties).apply {
            put(AnalyticsConstants.SESSION_ID, commonProvider.getSessionId())
            put(AnalyticsConstants.DEVICE_ID, commonProvider.getDeviceId())
            put(AnalyticsConstants.DEVICE_CATEGORY, commonProvider.getDeviceCategory())
            put(AnalyticsConstants.DEVICE_PLATFORM, commonProvider.getDevicePlatform())
        }
        return EventRequest(
            eventContent = Gson().toJson(content),
            eventName = eventName,
            eventTime = System.currentTimeMillis().toISO8601Format(),
            eventType = EVENT_TYPE,
            tags = tags
        )
    }

    companion object {
        /**
         * MappingDataToHeartBeatUseCase uses this too, so events and heartbeats carry the same
         * event type.
         */
        const val EVENT_TYPE = "player"
    }
}
