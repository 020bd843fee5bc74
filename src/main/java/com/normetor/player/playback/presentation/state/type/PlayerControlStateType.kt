package com.normetor.player.playback.presentation.state.type

/**
 * Whether the player behind the view is still starting (INIT) or has a source ready (READY).
 */
enum class PlayerControlStateType {
    INIT,
    READY,
}
