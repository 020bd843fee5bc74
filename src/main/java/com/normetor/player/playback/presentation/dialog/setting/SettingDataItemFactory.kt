/*
 * Converts lists of the domain speed, quality, subtitle-track and audio-track models into
 * SettingDataItem rows for the settings dialog, and formats single speed and resolution values as
 * display strings. A Context is passed into every call.
 */
package com.normetor.player.playback.presentation.dialog.setting

import android.content.Context

import com.normetor.player.playback.domain.model.AudioTrackItem
import com.normetor.player.playback.domain.model.QualityItem
import com.normetor.player.playback.domain.model.SpeedItem
import com.normetor.player.playback.domain.model.SubtitleTrackItem

internal interface SettingDataItemFactory {
    /**
     * The imported domain types share simple names with the nested SettingDataItem rows, which are
     * only reached through the SettingDataItem qualifier here.
     */
    fun getSettingDataItemsFromSpeedItem(context: Context, speedItems: List<SpeedItem>): List<SettingDataItem>

    fun getSettingDataItemsFromQualityItem(context: Context, qualityItems: List<QualityItem>): List<SettingDataItem>

    fun getSettingDataItemsFromSubtitleTrackItem(context: Context, subtitleTrackItems: List<SubtitleTrackItem>): List<SettingDataItem>

    fun getSettingDataItemsFromAudioTrackItem(context: Context, audioTrackItems: List<AudioTrackItem>): List<SettingDataItem>

    fun getSpeedString(context: Context, speed: Float): String

    fun getQualityString(context: Context, resolution: Int): String
}
