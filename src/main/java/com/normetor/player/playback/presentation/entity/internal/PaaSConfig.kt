/*
 * Stores the auto-play preference in a private SharedPreferences file and converts it to and from
 * setting items for the settings list. toSettingItems reads the stored value, and update writes
 * back only the auto-play entry; auto-repeat is passed in by the caller and never stored here.
 */
package com.normetor.player.playback.presentation.entity.internal

import android.content.Context
import android.content.SharedPreferences
import com.normetor.player.playback.domain.model.SettingItem

object PaaSConfig {
    internal const val KEY_SHARED_PREFERENCES = "paas_config"

    private fun getSharedPreferences(context: Context, mode: Int = Context.MODE_PRIVATE): SharedPreferences {
        return context.getSharedPreferences(KEY_SHARED_PREFERENCES, mode)
    }

    private const val KEY_AUTO_PLAY = "key_auto_play"
    fun getAutoPlay(context: Context): Boolean {
        // Defaults to true when nothing has been saved yet.
        return getSharedPreferences(context).getBoolean(KEY_AUTO_PLAY, true)
    }

    fun setAutoPlay(context: Context, autoPlay: Boolean) {
        // apply() writes to disk in the background, but a later get still sees the new value.
        getSharedPreferences(context).edit().putBoolean(KEY_AUTO_PLAY, autoPlay).apply()
    }

    internal fun toSettingItems(context: Context, isLive: Boolean, isAutoRepeat: Boolean): List<SettingItem> {
        // Live content gets an empty list, so no settings are offered.
        return if (isLive) {
            mutableListOf()
        } else {
            mutableListOf<SettingItem>().also {
                it += SettingItem(SettingItem.Type.AUTO_PLAY, enabled = getAutoPlay(context))
                it += SettingItem(SettingItem.Type.AUTO_REPEAT, enabled = isAutoRepeat)
            }
        }
    }

    internal fun update(context: Context, settingItems: List<SettingItem>) {
        settingItems.forEach {
            // AUTO_REPEAT and other types are ignored. With duplicate AUTO_PLAY entries, the last
            // one wins.
            when (it.type) {
                SettingItem.Type.AUTO_PLAY ->
                    setAutoPlay(context, it.enabled)

                else -> Unit
            }
        }
    }
}
