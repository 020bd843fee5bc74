/*
 * Error control state whose only entry action is hiding the loading indicator on the view; leaving
 * keeps the base no-op.
 */
package com.normetor.player.playback.presentation.state

import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.presentation.state.type.ViewControlStateType

internal class ErrorControlState(private val view: UniContract.View) : BaseControlState() {
    private val controlStateType = ViewControlStateType.ERROR
    /**
     * The super call runs the base hook, which is empty.
     */
    override fun enterControlState(position: Long) {
        super.enterControlState(position)
        view.showLoading(false)
    }

    override val viewControlState: ViewControlStateType
        get() = controlStateType
}
