/*
 * Holds the string keys and values used to tag analytics data with user, session, device, custom
 * data and resource details.
 */
package com.normetor.player.analytics.domain.entity

internal object AnalyticsConstants {
    const val USER_ID = "user_id"
    const val SESSION_ID = "session_id"
    const val DEVICE_ID = "device_id"
    const val DEVICE_CATEGORY = "device_category"
    const val DEVICE_PLATFORM = "device_platform"
    const val CUSTOM_DATA = "custom_data"
    const val RESOURCE_ID = "resource_id"
    const val RESOURCE_TYPE = "resource_type"
    /**
     * Possible values for the RESOURCE_TYPE key.
     */
    const val RESOURCE_TYPE_LIVE_EVENT = "RESOURCE_TYPE_LIVE_EVENT"
    const val RESOURCE_TYPE_VOD_EVENT = "RESOURCE_TYPE_VOD_EVENT"
}
