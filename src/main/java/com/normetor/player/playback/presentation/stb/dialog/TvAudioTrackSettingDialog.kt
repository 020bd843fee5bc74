package com.normetor.player.playback.presentation.stb.dialog

import androidx.fragment.app.DialogFragment
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem

/**
 * The TV audio track picker.
 */
class TvAudioTrackSettingDialog : TvSelectionSettingDialog() {
    companion object {
        fun newInstance(
            items: List<SettingDataItem>,
            onItemClicked: (SettingDataItem) -> Unit,
            onDismissListener: (DialogFragment) -> Unit,
        ): TvAudioTrackSettingDialog = TvAudioTrackSettingDialog().run { with(items, onItemClicked, onDismissListener) }
    }
}
