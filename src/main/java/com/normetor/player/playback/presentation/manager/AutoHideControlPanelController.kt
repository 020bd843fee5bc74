/*
 * Schedules hiding of the control panel from casting and playing state.
 * updateControlPanelVisibleDuration picks whether a hide timer should run. enableAutoHideAction
 * cancels any pending timer before optionally launching a new one on the main dispatcher. All
 * timers are children of one Job, so each call replaces the previous timer rather than adding
 * another.
 */
package com.normetor.player.playback.presentation.manager

import com.normetor.player.playback.domain.delegate.UniContract
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hides the control panel after [autoHideInterval] milliseconds while playing;
 * keeps it shown while casting.
 */
class AutoHideControlPanelController(
    private val view: UniContract.View,
    private var autoHideInterval: Long = 3000L,
) {
    /**
     * Only this job's children are ever cancelled, never the job itself, so the scope stays usable
     * for later launches.
     */
    private val job: CompletableJob = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Casting outranks playing: the panel is forced visible and any pending hide is cancelled.
     * Playing starts a new timer. Otherwise the pending hide is cancelled and visibility is left
     * unchanged.
     */
    fun updateControlPanelVisibleDuration(isPlaying: Boolean, isCasting: Boolean, isAutoHideControlPanelSupported: Boolean) {
        when {
            // If UniPlayer is casting, keep controller of UniPlayer visibility
            isCasting -> {
                view.showControlPanel(true)
            }

            isPlaying -> {
                enableAutoHideAction(true, isAutoHideControlPanelSupported)
                return
            }
        }
        enableAutoHideAction(false, isAutoHideControlPanelSupported)
    }

    fun enableAutoHideAction(enabled: Boolean, isAutoHideControlPanelSupported: Boolean) {
        // Cancelling first means repeated calls restart the timer. When support is off, any
        // pending hide is still cancelled and none is scheduled.
        job.cancelChildren()

        if (isAutoHideControlPanelSupported) {
            if (enabled) {
                scope.launch {
                    delay(autoHideInterval)
                    view.showControlPanel(false)
                }
            }
        }
    }

    /**
     * Only timers launched after this call use the new value; a delay already running keeps the
     * old one.
     */
    fun setAutoHideInterval(interval: Long) {
        autoHideInterval = interval
    }

    companion object
}
