/*
 * Adds a subtitle-track picker button to the set-top-box player's action bar. A click pauses
 * playback and builds a title row plus one row per track reported by the provider. It then shows
 * these rows in a dialog. Picking a row switches the track, refreshes the hint and may arm
 * resumePlayback, but only while playback has not ended. When the dialog closes, that flag decides
 * whether the controller plays or stays paused.
 */
package com.normetor.player.playback.presentation.stb.actionbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.normetor.player.playback.R
import com.normetor.player.playback.domain.delegate.UniProvider
import com.normetor.player.playback.domain.model.SubtitleTrackItem
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItemFactoryImpl
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.stb.ActionButton
import com.normetor.player.playback.presentation.stb.dialog.TvSubtitleTrackSettingDialog

internal class SubtitleAction(
    context: Context,
    private val paasProvider: UniProvider,
    private val fragmentManager: FragmentManager
) : ActionButton(context) {

    // Set once a track is picked before playback ended; decides whether dismissing the dialog resumes playback
    private var resumePlayback = false
    /**
     * Converts the SubtitleTrackItem list built in onClicked into the dialog's selectable rows,
     * which follow the title row.
     */
    private val settingDataItemFactory = SettingDataItemFactoryImpl()

    override val actionId: Int
        get() = R.id.iv_subtitle_btn

    override fun onClicked(view: View) {
        // Playback is paused first, so the dismiss callback is the only place that decides whether
        // it resumes.
        paasProvider.getController().pause()
        TvSubtitleTrackSettingDialog.newInstance(
            mutableListOf<SettingDataItem>(SettingDataItem.TitleItem(view.context.resources.getString(R.string.subtitle_track))).apply {
                // A null track list yields an empty list, so the dialog shows only its title. A
                // row counts as selected when its language equals the current track's language, so
                // two tracks that share the language "en" are both marked when either is active.
                addAll(settingDataItemFactory.getSettingDataItemsFromSubtitleTrackItem(view.context, paasProvider.getPlaybackSubtitleTrackList().orEmpty().map { subtitleTrack ->
                    SubtitleTrackItem(subtitleTrack.language, subtitleTrack.label, subtitleTrack.language == paasProvider.getPlaybackSubtitleTrack()?.language)
                }))
            },
            onItemClicked,
            onDialogDismiss
        ).show(fragmentManager, null)
    }

    override val hintId: Int
        get() = R.id.tv_subtitle_hint

    override fun getDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_subtitle)
    }

    override fun getHint(context: Context): String {
        // The hint shows the active track's language, or an empty string when no track is set.
        return paasProvider.getPlaybackSubtitleTrack()?.language.orEmpty()
    }

    /**
     * These lambdas are initialised during construction, before any click can happen, so onClicked
     * can pass them to the dialog even though they are declared after it.
     */
    private val onItemClicked: (SettingDataItem) -> Unit = {
        if (it is SettingDataItem.SubtitleTrackItem) {
            paasProvider.getController().setSubtitleTrack(it.subtitleTrack)
            // The hint is refreshed at once rather than waiting for the dialog to close.
            hintView.text = getHint(context)
            // After playback has ended, the flag is left as it was, so a fresh selection alone
            // does not restart an ended stream on dismiss.
            if (paasProvider.getPlaybackState() != PlaybackState.ENDED) {
                resumePlayback = true
            }
        }
    }

    /**
     * This runs on every dismissal, whether or not a row was picked.
     */
    private val onDialogDismiss: (DialogFragment) -> Unit = {
        if (resumePlayback) paasProvider.getController().play() else paasProvider.getController().pause()
    }
}
