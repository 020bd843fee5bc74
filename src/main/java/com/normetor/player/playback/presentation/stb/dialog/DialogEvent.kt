package com.normetor.player.playback.presentation.stb.dialog

/**
 * A TV setting dialog opening or closing; media-session commands are ignored while one shows.
 */
sealed class DialogEvent {
    data object OnDialogShow : DialogEvent()
    data object OnDialogDismiss : DialogEvent()
}
