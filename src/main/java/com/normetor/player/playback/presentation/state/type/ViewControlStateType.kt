package com.normetor.player.playback.presentation.state.type

/**
 * Which control state the view is in; its name is what the state reports.
 */
enum class ViewControlStateType {
    INIT,
    NORMAL,
    ERROR,
    SEEK_MODE,
}
