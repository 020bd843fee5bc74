/*
 * Turns playback domain lists of audio tracks, qualities, speeds and subtitle tracks into
 * SettingDataItem rows for the settings dialog, one row per input in the same order. Each builder
 * marks every row except the last as having a divider, so an empty list yields no rows and a
 * one-item list yields a single row without a divider. Quality and speed titles are built through
 * getQualityString and getSpeedString, so changing those changes every row title of that kind.
 */
package com.normetor.player.playback.presentation.dialog.setting

import android.content.Context
import com.normetor.player.playback.R
import com.normetor.player.playback.domain.model.AudioTrackItem
import com.normetor.player.playback.domain.model.QualityItem
import com.normetor.player.playback.domain.model.SpeedItem
import com.normetor.player.playback.domain.model.SubtitleTrackItem
import java.text.DecimalFormat

/**
 * Optional override for quality titles; when it is null, getQualityString falls back to the string
 * resource.
 */
class SettingDataItemFactoryImpl(
    private val qualityStringProvider: ((resolution: Int) -> String)? = null
) : SettingDataItemFactory {
    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 1.0f shows as "1" and 1.5f as
     * "1.5".
     */
    private val speedFormat: DecimalFormat = DecimalFormat("#.##")

    override fun getQualityString(context: Context, resolution: Int): String {
        // For resolution 720 with no provider, 720 is passed as the format argument of the quality
        // resource string.
        return qualityStringProvider?.invoke(resolution) ?: context.getString(R.string.paas_quality_item_title, resolution)
    }

    override fun getSettingDataItemsFromAudioTrackItem(
        context: Context,
        audioTrackItems: List<AudioTrackItem>
    ): List<SettingDataItem> {
        // The language serves as both the visible title and the track key.
        return audioTrackItems.mapIndexed { index, audioTrackItem ->
            SettingDataItem.AudioTrackItem(
                title = audioTrackItem.lang,
                audioTrack = audioTrackItem.lang,
                selected = audioTrackItem.selected,
                hasDivider = index != audioTrackItems.lastIndex
            )
        }
    }

    override fun getSettingDataItemsFromQualityItem(
        context: Context,
        qualityItems: List<QualityItem>
    ): List<SettingDataItem> {
        return qualityItems.mapIndexed { index, qualityItem ->
            SettingDataItem.QualityItem(
                quality = qualityItem.resolution,
                title = getQualityString(context, qualityItem.resolution),
                selected = qualityItem.selected,
                hasDivider = index != qualityItems.lastIndex
            )
        }
    }

    override fun getSettingDataItemsFromSpeedItem(
        context: Context,
        speedItems: List<SpeedItem>
    ): List<SettingDataItem> {
        return speedItems.mapIndexed { index, speedItem ->
            SettingDataItem.SpeedItem(
                speed = speedItem.speed,
                title = getSpeedString(context, speedItem.speed),
                selected = speedItem.selected,
                hasDivider = index != speedItems.lastIndex
            )
        }
    }

    override fun getSettingDataItemsFromSubtitleTrackItem(
        context: Context,
        subtitleTrackItems: List<SubtitleTrackItem>
    ): List<SettingDataItem> {
        // The title prefers the label and falls back to lang when the label is null, while the
        // track key and subtitleLabel always stay lang.
        return subtitleTrackItems.mapIndexed { index, subtitleTrackItem ->
            SettingDataItem.SubtitleTrackItem(
                subtitleTrack = subtitleTrackItem.lang,
                title = subtitleTrackItem.label ?: subtitleTrackItem.lang,
                subtitleLabel = subtitleTrackItem.lang,
                selected = subtitleTrackItem.selected,
                hasDivider = index != subtitleTrackItems.lastIndex
            )
        }
    }

    override fun getSpeedString(context: Context, speed: Float): String {
        return context.getString(R.string.paas_speed_item_title, speedFormat.format(speed))
    }
}
