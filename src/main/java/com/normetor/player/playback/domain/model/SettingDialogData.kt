/*
 * Builds the snapshot of quality, toggle, speed, audio and subtitle choices that a playback
 * settings dialog shows, all read from the player's current state in one create call. Each list
 * comes from a helper that marks the entry matching the player's current value as selected. The
 * fields are read-only, so a fresh instance must be created after the player's state changes.
 */
package com.normetor.player.playback.domain.model

import android.content.Context
import com.normetor.player.playback.R
import com.normetor.player.playback.domain.extension.toQualityItems
import com.normetor.player.playback.domain.extension.toSpeedItem
import com.normetor.player.playback.presentation.entity.SettingOptionConfig
import com.normetor.player.playback.presentation.entity.TrackInfo
import com.normetor.player.playback.presentation.entity.internal.PaaSConfig
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl

data class SettingDialogData(
    val qualityItems: List<QualityItem>,
    val settingItems: List<SettingItem>,
    val speedItems: List<SpeedItem>,
    val audioTrackItems: List<AudioTrackItem>,
    val subtitleTrackItems: List<SubtitleTrackItem>,
    val optionConfig: SettingOptionConfig,
    val pseModeTitle: String
) {
    companion object {

        /**
         * Used when no preferred rates are passed: eight steps from 0.25x to 2.0x, a quarter
         * apart.
         */
        private val DEFAULT_SPEED_CHOICES = listOf(
            0.25f,
            0.5f,
            0.75f,
            1.0f,
            1.25f,
            1.5f,
            1.75f,
            2.0f
        )

        /**
         * The settings toggles and the speed list use two different player checks,
         * getIsCurrentWindowDynamic and getIsCurrentWindowLive. A null preferredPlaybackRate falls
         * back to DEFAULT_SPEED_CHOICES.
         */
        internal fun create(
            context: Context,
            model: UniPlayerImpl,
            config: PaaSConfig,
            preferredPlaybackRate: List<Float>? = null,
            settingOptionConfig: SettingOptionConfig,
            pseModeTitle: String
        ): SettingDialogData {
            return SettingDialogData(
                qualityItems = model.currentResolutions
                    .toQualityItems(model.selectedQuality),
                settingItems = config.toSettingItems(
                    context = context,
                    isLive = model.getIsCurrentWindowDynamic(),
                    isAutoRepeat = model.autoRepeat
                ),
                speedItems = createSpeedItems(
                    isLive = model.getIsCurrentWindowLive(),
                    currentSpeed = model.playbackSpeed,
                    preferredPlaybackRate = preferredPlaybackRate
                ),
                audioTrackItems = createAudioTrackItems(
                    audioTrackList = model.audioTrackList,
                    selectedAudioTrack = model.audioTrack
                ),
                subtitleTrackItems = createSubtitleTrackItems(
                    context = context,
                    subtitleTrackList = model.subtitleTrackList,
                    selectedSubtitleTrack = model.subtitleTrack
                ),
                optionConfig = settingOptionConfig,
                pseModeTitle = pseModeTitle,
            )
        }

        private fun createAudioTrackItems(
            audioTrackList: List<String>,
            selectedAudioTrack: String?
        ): List<AudioTrackItem> {
            // Kotlin's nullable equals gives false when nothing is selected, so no item is marked.
            // For example, list ["en", "fr"] with "fr" selected gives ("en", false), ("fr", true),
            // and a name listed twice is marked both times.
            return audioTrackList.map { track ->
                AudioTrackItem(track, selectedAudioTrack.equals(track))
            }
        }

        private fun createSpeedItems(
            isLive: Boolean,
            currentSpeed: Float,
            preferredPlaybackRate: List<Float>?
        ): List<SpeedItem> {
            // Live content offers no speed choices, even when preferred rates are given.
            if (isLive) return emptyList()
            // Only null falls back to the defaults, so a non-null empty list yields no speed
            // items.
            return if (preferredPlaybackRate != null) {
                preferredPlaybackRate.map { it.toSpeedItem(currentSpeed) }
            } else {
                DEFAULT_SPEED_CHOICES.map { it.toSpeedItem(currentSpeed) }
            }
        }

        private fun createSubtitleTrackItems(
            context: Context,
            subtitleTrackList: List<TrackInfo.Subtitle>,
            selectedSubtitleTrack: TrackInfo.Subtitle?
        ): List<SubtitleTrackItem> {
            // Selection is matched by language alone, so two tracks that share a language, such as
            // two "en" tracks with different labels, are both marked when that language is
            // selected.
            return subtitleTrackList.map { track ->
                // With no track selected, the "no subtitles" entry counts as the selected one
                SubtitleTrackItem(
                    track.language,
                    track.label,
                    selectedSubtitleTrack?.language.equals(track.language) ||
                        (selectedSubtitleTrack == null &&
                            track.language == context.getString(R.string.no_subtitles))
                )
            }
        }
    }
}
