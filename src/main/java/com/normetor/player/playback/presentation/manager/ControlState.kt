/*
 * A plain enum whose states carry no data or behaviour.
 */
package com.normetor.player.playback.presentation.manager

/**
 * The control states a caller can ask ControlStateManager for.
 */
enum class ControlState {
    INIT,
    NORMAL,
    SEEK_MODE,
    ERROR,
}
