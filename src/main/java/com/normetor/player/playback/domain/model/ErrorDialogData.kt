/*
 * Carries an error dialog's message; create is a named-argument factory.
 */
package com.normetor.player.playback.domain.model

data class ErrorDialogData(val msg: String) {
    companion object {
        fun create(msg: String) = ErrorDialogData(msg = msg)
    }
}
