/*
 * Sealed set of version panel events that carry a version list, a clicked setting item or a show
 * or hide request.
 */
package com.normetor.player.playback.presentation.stb.components.event

import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem
import com.normetor.player.playback.presentation.stb.util.component.ComponentEvent

sealed class SelectedVersionStateEvent : ComponentEvent() {
    /**
     * Both versionList entries and mediaSourceType may be null, and nothing here filters them.
     */
    data class UpdateDataSet(val versionList: List<String?>, val mediaSourceType: String?) : SelectedVersionStateEvent()
    data class OnClick(val settingDataItem: SettingDataItem) : SelectedVersionStateEvent()
    data object ShowPanel : SelectedVersionStateEvent()
    /**
     * Only hiding takes an animation flag, since ShowPanel has none.
     */
    data class HidePanel(val animation: Boolean) : SelectedVersionStateEvent()
}
