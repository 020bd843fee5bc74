/*
 * Declares the device id, category and platform lookups, which CommonProvider implements with
 * caching.
 */
package com.normetor.player.analytics.domain.provider

internal interface DeviceProvider {

    fun getDeviceId(): String

    fun getDeviceCategory(): String

    fun getDevicePlatform(): String
}
