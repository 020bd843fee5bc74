/*
 * A sealed set of events that the dialogs send to their handler, so that a when over them can
 * cover each case without an else branch.
 */
package com.normetor.player.playback.presentation.entity.internal

import com.normetor.player.playback.domain.model.SettingItem
import com.normetor.player.playback.presentation.dialog.setting.SettingDataItem

sealed class PaaSHandleDialogEvent {
    data class OnRepeatEnabled(val repeatEnabled: Boolean) : PaaSHandleDialogEvent()
    data class UpdateSettings(val data: List<SettingItem>) : PaaSHandleDialogEvent()
    /**
     * Pairs a quality index with an optional start position in milliseconds; null means no start
     * time is given.
     */
    data class OnPseReload(val selectedQuality: Int, val startTimeMs: Long?) : PaaSHandleDialogEvent()
    data class OnSettingConfirm(val data: SettingDataItem) : PaaSHandleDialogEvent()
    /**
     * Data objects carry no fields and are compared as singletons.
     */
    data object PlayDefaultQuality : PaaSHandleDialogEvent()
    data object OnInfoMenuDismiss : PaaSHandleDialogEvent()
    data object OnSettingMenuDismiss : PaaSHandleDialogEvent()
    data object OnErrorMenuDismiss : PaaSHandleDialogEvent()
    data object OnPseConfirmMenuDismiss : PaaSHandleDialogEvent()
}
