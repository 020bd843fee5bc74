/*
 * Base for the player's control states: each subclass reports a ViewControlStateType and may
 * override the enter and leave hooks, which do nothing by default.
 */
package com.normetor.player.playback.presentation.state

import com.normetor.player.playback.presentation.state.type.ViewControlStateType

internal abstract class BaseControlState {

    open fun enterControlState(position: Long = Long.MAX_VALUE) {

    }

    open fun leaveControlState(position: Long = Long.MAX_VALUE) {

    }

    abstract val viewControlState: ViewControlStateType

    fun getCurrentControlStateType(): String {
        return viewControlState.name
    }
}
