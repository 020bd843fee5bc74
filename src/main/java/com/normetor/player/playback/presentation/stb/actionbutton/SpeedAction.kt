/*
 * Shows a dialog for picking the playback speed and applies the choice. Opening it pauses playback
 * and remembers whether it was playing. The dialog lists a title, then eight fixed speeds from
 * 0.25x to 2.0x, with the current one marked. Picking a speed sets it and refreshes the hint.
 * Dismissing resumes or pauses playback based on the remembered flag.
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
import com.normetor.player.playback.domain.model.SpeedItem
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItemFactoryImpl
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.stb.ActionButton
import com.normetor.player.playback.presentation.stb.dialog.TvSpeedSettingDialog

internal class SpeedAction(
    context: Context,
    private val paasProvider: UniProvider,
    private val fragmentManager: FragmentManager
) : ActionButton(context) {

    /**
     * Captured in onClicked and read in onDialogDismiss. A speed pick sets it to true unless
     * playback has ended.
     */
    private var wasPlaying = false
    private val settingDataItemFactory = SettingDataItemFactoryImpl()

    /**
     * Has no backing field, so every access asks the provider for its controller again.
     */
    private val paasController: PaaSController
        get() = paasProvider.getController()

    private val onItemClicked: (SettingDataItem) -> Unit = { item: SettingDataItem ->
        (item as? SettingDataItem.SpeedItem)?.run {
            paasController.setPlaybackSpeed(speed)
            hintView.text = getHint(context)
            // On ENDED the flag keeps its value from when the dialog opened, so dismissing
            // restores that earlier play/pause choice.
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

    override val actionId: Int = R.id.iv_speed_btn
    override val hintId: Int = R.id.tv_speed_hint
    override fun getDrawable(context: Context) = ContextCompat.getDrawable(context, R.drawable.btn_player_speed_tv)
    /**
     * The hint is the factory's text for the provider's current speed, read again on every call.
     */
    override fun getHint(context: Context) = settingDataItemFactory.getSpeedString(context, paasProvider.getPlaybackSpeed())

    override fun onClicked(view: View) {
        // Read before pausing, so the flag holds the state from before the dialog opened.
        wasPlaying = paasProvider.isPlaying()
        paasController.pause()
        TvSpeedSettingDialog.newInstance(
            mutableListOf<SettingDataItem>().apply {
                add(
                    SettingDataItem.TitleItem(
                        title = view.context.resources.getString(R.string.speed)
                    )
                )
                addAll(
                    settingDataItemFactory
                        .getSettingDataItemsFromSpeedItem(
                            context = view.context,
                            speedItems = listOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f).map { speed ->
                                SpeedItem(
                                    speed = speed,
                                    selected = speed == paasProvider.getPlaybackSpeed()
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
