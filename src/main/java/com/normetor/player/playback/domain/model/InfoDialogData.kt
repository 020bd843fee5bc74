/*
 * Holds a dialog's title and description taken from the player's current media config.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.presentation.presenter.UniPlayerImpl

data class InfoDialogData(val title: String, val desc: String) {
    companion object {
        /**
         * A missing config or a null field falls back to an empty string.
         */
        internal fun create(model: UniPlayerImpl): InfoDialogData {
            return InfoDialogData(
                    title = model.currentMediaConfig?.title ?: "",
                    desc = model.currentMediaConfig?.description ?: ""
            )
        }
    }
}
