package com.normetor.player.playback.presentation.logger

import com.normetor.player.common.presentation.entity.log.LogEvent
import com.normetor.player.common.presentation.entity.log.LogProperty

/**
 * Implemented by the host to receive playback log events.
 */
interface PlayLogger {
    /**
     * Receives a playback log event together with its properties.
     */
    fun onLogEvent(logEvent: LogEvent, properties: Map<LogProperty, Any>)
}
