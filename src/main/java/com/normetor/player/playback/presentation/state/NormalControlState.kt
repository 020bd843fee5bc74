/*
 * Normal control state that only reports NORMAL and leaves entering and leaving to the empty base
 * hooks.
 */
package com.normetor.player.playback.presentation.state

import com.normetor.player.playback.presentation.state.type.ViewControlStateType

internal class NormalControlState : BaseControlState() {

    private val viewState = ViewControlStateType.NORMAL

    override val viewControlState: ViewControlStateType
        get() = viewState
}
