/*
 * Shows a dialog for picking the audio track and sets the player's track to the chosen one.
 * Opening it pauses playback and remembers whether it was playing. The dialog lists a title, then
 * one item per available track, with the current track marked. Picking an item applies the track
 * and refreshes the hint text. Closing the dialog resumes or pauses playback based on the
 * `wasPlaying` flag.
 */
package com.normetor.player.playback.presentation.stb.actionbutton

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.normetor.player.playback.R
import com.normetor.player.playback.domain.delegate.PaaSController
import com.normetor.player.playback.domain.delegate.UniProvider
import com.normetor.player.playback.domain.model.AudioTrackItem
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItemFactoryImpl
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.stb.ActionButton
import com.normetor.player.playback.presentation.stb.dialog.TvAudioTrackSettingDialog

internal class AudioTrackAction(
    context: Context,
    private val paasProvider: UniProvider,
    private val fragmentManager: FragmentManager
) : ActionButton(context) {

    /**
     * Set when the dialog opens and read when it is dismissed. Picking a track sets it to true
     * unless playback has ended, so closing the dialog then resumes playback even if it had been
     * paused.
     */
    private var wasPlaying = false
    private val settingDataItemFactory = SettingDataItemFactoryImpl()

    /**
     * Has no backing field, so every access asks the provider for its controller again.
     */
    private val paasController: PaaSController
        get() = paasProvider.getController()

    private val onItemClicked: (SettingDataItem) -> Unit = { item: SettingDataItem ->
        (item as? SettingDataItem.AudioTrackItem)?.run {
            paasController.setAudioTrack(audioTrack)
            hintView.text = getHint(context)
            // When the state is ENDED the flag keeps the value captured in onClicked, so
            // dismissing after the end restores that earlier play/pause choice.
            if (paasProvider.getPlaybackState() != PlaybackState.ENDED) {
                wasPlaying = true
            }
        }
    }

    private val onDialogDismiss = { _: DialogFragment ->
        if (wasPlaying) {
            paasController.play()
        } else {
            paasController.pause()
        }
    }
    override val actionId: Int = R.id.iv_audio_track_btn
    override val hintId: Int = R.id.tv_audio_track_hint

    override fun getDrawable(context: Context) = ContextCompat.getDrawable(context, R.drawable.ic_audio_track)
    override fun getHint(context: Context) = paasProvider.getPlaybackAudioTrack()

    override fun onClicked(view: View) {
        // Read before the pause below, so the flag holds the state from before the dialog opened.
        wasPlaying = paasProvider.isPlaying()
        paasController.pause()
        TvAudioTrackSettingDialog.newInstance(
            mutableListOf<SettingDataItem>().apply {
                add(
                    SettingDataItem.TitleItem(
                        title = view.context.resources.getString(R.string.audio_track)
                    )
                )
                addAll(
                    settingDataItemFactory
                        .getSettingDataItemsFromAudioTrackItem(
                            context = view.context,
                            audioTrackItems = paasProvider.getPlaybackAudioTrackList()
                                .map { audioTrack ->
                                    AudioTrackItem(
                                        lang = audioTrack,
                                        selected = audioTrack == paasProvider.getPlaybackAudioTrack()
                                    )
                                }
                        )
                )
            },
            onItemClicked = onItemClicked,
            onDismissListener = onDialogDismiss
        ).show(fragmentManager, null)
    }
}
