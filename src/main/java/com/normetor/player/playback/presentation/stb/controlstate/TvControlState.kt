package com.normetor.player.playback.presentation.stb.controlstate

import com.normetor.player.playback.presentation.stb.StateType

/**
 * A state of the TV controller; its type is what the host's ControlStateEventListener hears.
 */
abstract class TvControlState(val stateType: StateType)

/**
 * The control panel shows with the play/pause button focused.
 */
class NormalFocusedPlayPausePanelControlState : TvControlState(StateType.NORMAL)

/**
 * The control panel is hidden; only the video shows.
 */
class WithoutPanelControlState : TvControlState(StateType.WITHOUT_PANEL)
