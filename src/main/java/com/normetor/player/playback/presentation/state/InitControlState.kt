/*
 * Initial control state that only reports INIT and keeps the base class's empty enter and leave
 * hooks.
 */
package com.normetor.player.playback.presentation.state

import com.normetor.player.playback.presentation.state.type.ViewControlStateType

internal class InitControlState : BaseControlState() {
    private val viewState = ViewControlStateType.INIT
    override val viewControlState: ViewControlStateType
        get() = viewState
}
