package com.normetor.player.playback.presentation.stb

/**
 * The TV player's control states, reported to the host's ControlStateEventListener.
 */
enum class StateType {
    NORMAL,
    SEEK,
    RECOMMEND,
    WITHOUT_PANEL,
}
