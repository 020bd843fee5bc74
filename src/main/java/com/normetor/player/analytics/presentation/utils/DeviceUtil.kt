/*
 * Device facts for the analytics body: the ANDROID_ID, a coarse category from the UI mode and
 * screen size, and the fixed platform name.
 */
package com.normetor.player.analytics.presentation.utils

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings

internal object DeviceUtil {

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * "tv", "tablet" or "phone", from the UI mode and the screen size class.
     */
    fun getDeviceCategory(context: Context): String {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // The TV check comes before the size check, so a TV with a large screen still gives "tv".
        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) return "tv"
        // Undefined, small and normal size classes give "phone"; large and xlarge give "tablet".
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
    }

    fun getDevicePlatform(): String = "android"
}
