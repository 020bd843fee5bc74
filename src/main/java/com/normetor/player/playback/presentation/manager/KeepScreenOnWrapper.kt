/*
 * Passes each enabled flag straight to the keep-screen-on callback given at construction.
 */
package com.normetor.player.playback.presentation.manager

class KeepScreenOnWrapper(
    private val setKeepScreenOn: (Boolean) -> Unit
) {

    fun setEnabled(enabled: Boolean) {
        setKeepScreenOn.invoke(enabled)
    }
}
