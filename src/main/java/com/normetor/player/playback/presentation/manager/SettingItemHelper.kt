/*
 * Applies a setting chosen in the settings dialog to the player: quality, speed, audio track or
 * subtitle track. After applying it, playback resumes through playPlayback only when the player
 * has not ended and the presenter recorded that it was playing before the dialog opened. Other
 * item types are ignored.
 */
package com.normetor.player.playback.presentation.manager

import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.TrackInfo
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl
import com.normetor.player.playback.presentation.presenter.UniPresenterImpl

internal class SettingItemHelper {

    fun onSettingItemClick(
        presenter: UniPresenterImpl,
        player: UniPlayerImpl,
        settingDataItem: SettingDataItem,
        onQualitySelected: (Int) -> Unit
    ) {
        when(settingDataItem) {
            is SettingDataItem.QualityItem -> {
                val targetQuality = settingDataItem.quality
                val selectedQuality = player.selectedQuality

                var restartPlayback = false

                // Quality values are signed; a switch happens when none is selected yet or the
                // value differs, while the same value goes straight to the resume checks.
                if (selectedQuality == null || targetQuality != selectedQuality) {
                    if (selectedQuality != null) {
                        // A product below zero means opposite signs, e.g. 720 to -1 gives -720, so
                        // restartPlayback is true and a confirm event is sent, with isAuto true
                        // for a negative target and the position only for content that is not
                        // live.
                        restartPlayback = targetQuality * selectedQuality < 0 // 兩者正負號相反

                        if (restartPlayback) {
                            presenter.sendPseConfirmEvent(
                                isAuto = targetQuality < 0,
                                targetQuality = targetQuality,
                                position = if (player.getIsCurrentWindowLive().not()) player.position else null
                            )
                        }
                    }

                    onQualitySelected.invoke(targetQuality)

                    // When the sign flips, the callback has been told, but the player's quality
                    // and height cap stay unchanged and playback is not resumed here.
                    if (restartPlayback) return

                    player.selectedQuality = targetQuality
                    player.setPlaybackMaxVideoHeight(targetQuality)
                }

                if (player.playbackState == PlaybackState.ENDED) return
                if (presenter.isPlayingBeforeOpenDialog != true) return
            }
            is SettingDataItem.SpeedItem -> {
                val targetSpeed = settingDataItem.speed
                player.playbackSpeed = targetSpeed

                if (player.playbackState == PlaybackState.ENDED) return
                if (presenter.isPlayingBeforeOpenDialog != true) return
            }
            is SettingDataItem.AudioTrackItem -> {
                player.audioTrack = settingDataItem.audioTrack

                if (player.playbackState == PlaybackState.ENDED) return
                if (presenter.isPlayingBeforeOpenDialog != true) return
            }
            is SettingDataItem.SubtitleTrackItem -> {
                val targetSubtitle = settingDataItem.subtitleTrack
                val selectedLabel = settingDataItem.subtitleLabel
                player.subtitleTrack = TrackInfo.Subtitle(language = targetSubtitle, label = selectedLabel)

                if (player.playbackState == PlaybackState.ENDED) return
                if (presenter.isPlayingBeforeOpenDialog != true) return
            }
            else -> return
        }

        // Reached only by the four handled item types, and only after both resume checks pass.
        player.playPlayback()
    }
}
