/*
 * Stores in-app state in the SDK's preferences: a first-launch match flag, an injection flag,
 * sub-type and sub-version strings, and the user ID creation time. Each value is read and written
 * through SdkUtils under its own key. When nothing has been stored, reads return false, an empty
 * string or 0.
 */
package com.minevel.aiqua.sdk.repo

import android.content.Context
import com.minevel.aiqua.sdk.SdkUtils

internal class InAppPrefs(private val context: Context) {

    /**
     * Clearing goes through SdkUtils as a whole, not by removing the keys below one at a time.
     */
    fun clearPreferences() {
        SdkUtils.clearPreferences(context)
    }

    /**
     * Private, so outside callers can only set this flag to true through
     * markFirstLaunchInAppMatched; nothing in this class writes false.
     */
    private fun saveFirstLaunchInAppMatched(firstLaunchInAppMatched: Boolean) {
        SdkUtils.putPreference(KEY_FIRST_LAUNCH_IN_APP_MATCHED, firstLaunchInAppMatched, context)
    }

    fun saveSubType(subType: String) {
        SdkUtils.putPreference(KEY_SUBTYPE, subType, context)
    }

    fun saveUserIdCreateTime(timeMs: Long) =
        SdkUtils.putPreference(KEY_USER_ID_CREATE_TIME, timeMs, context)

    fun saveSubVersion(subVersion: String) {
        SdkUtils.putPreference(KEY_SUBVERSION, subVersion, context)
    }

    fun saveInAppInjected(inAppInjected: Boolean) {
        SdkUtils.putPreference(KEY_IN_APP_INJECTED, inAppInjected, context)
    }

    fun isFirstLaunchInAppMatched(): Boolean {
        return SdkUtils.getPreference(context, KEY_FIRST_LAUNCH_IN_APP_MATCHED, false)
    }

    fun isInAppInjected(): Boolean {
        return SdkUtils.getPreference(context, KEY_IN_APP_INJECTED, false)
    }

    fun getSubType(): String =
        SdkUtils.getPreference(context, KEY_SUBTYPE, "")

    fun getSubVersion(): String =
        SdkUtils.getPreference(context, KEY_SUBVERSION, "")

    /**
     * A result of 0 means no creation time has been saved.
     */
    fun getUserIdCreateTime(): Long =
        SdkUtils.getPreference(context, KEY_USER_ID_CREATE_TIME, 0L)

    fun markFirstLaunchInAppMatched() {
        saveFirstLaunchInAppMatched(true)
    }

    companion object {
        /**
         * Two keys carry an aiq_sdk_ prefix and three do not; renaming any key leaves values
         * already stored under the old string unread.
         */
        private const val KEY_FIRST_LAUNCH_IN_APP_MATCHED = "firstLaunchInAppMatched"
        private const val KEY_IN_APP_INJECTED = "inAppInjected"
        private const val KEY_SUBTYPE = "aiq_sdk_sub_type"
        private const val KEY_SUBVERSION = "aiq_sdk_sub_version"
        private const val KEY_USER_ID_CREATE_TIME = "userIdCreateTime"
    }
}
