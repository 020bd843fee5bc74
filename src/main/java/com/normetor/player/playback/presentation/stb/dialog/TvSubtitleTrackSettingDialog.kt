package com.normetor.player.playback.presentation.stb.dialog

import androidx.fragment.app.DialogFragment
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem

/**
 * The TV subtitle track picker.
 */
class TvSubtitleTrackSettingDialog : TvSelectionSettingDialog() {
    companion object {
        fun newInstance(
            items: List<SettingDataItem>,
            onItemClicked: (SettingDataItem) -> Unit,
            onDismissListener: (DialogFragment) -> Unit,
        ): TvSubtitleTrackSettingDialog = TvSubtitleTrackSettingDialog().run { with(items, onItemClicked, onDismissListener) }
    }
}
