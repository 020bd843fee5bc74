/*
 * Closed set of dialog requests shown during playback. Five variants carry the payload for a
 * common, error, info, settings or PSE-confirmation dialog, and three singletons report a problem
 * with the selected quality.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.presentation.dialog.DialogEventWrapper
import com.normetor.player.playback.presentation.error.UniErrorEvent

/**
 * Because the class is sealed, a when expression over it must cover every variant to compile.
 */
sealed class PaaSDialogEvent {
    data class CommonDialogEvent(val data: DialogEventWrapper) : PaaSDialogEvent()
    data class ErrorDialogEvent(val data: UniErrorEvent) : PaaSDialogEvent()
    data class InfoDialogEvent(val data: InfoDialogData) : PaaSDialogEvent()
    data class SettingDialogEvent(val data: SettingDialogData) : PaaSDialogEvent()
    data class PseConfirmEvent(val data: PseConfirmDialogData) : PaaSDialogEvent()
    data object SelectedQualityTooHighEvent : PaaSDialogEvent()
    data object SelectedQualityTooLowEvent : PaaSDialogEvent()
    data object NoSelectedQualityEvent : PaaSDialogEvent()
}
