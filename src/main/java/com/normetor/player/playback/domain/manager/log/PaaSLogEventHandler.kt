/*
 * Builds and sends playback log events. logEvent first copies the current position, live offset,
 * duration, speed and resource type into the shared CommonProperty object, which persists and is
 * mutated across events. It then merges the event's own properties on top and hands the result to
 * both the play logger and the analytics collector. reportPlaybackStarted stores a start time that
 * reportPlaybackStopped later subtracts, so a start report must come first for the played duration
 * to make sense.
 */
package com.normetor.player.playback.domain.manager.log

import com.normetor.player.analytics.presentation.main.AnalyticsCollector
import com.normetor.player.common.data.extension.toFloatSeconds
import com.normetor.player.common.data.extension.toSeconds
import com.normetor.player.common.presentation.entity.log.LogEvent
import com.normetor.player.common.presentation.entity.log.LogProperty
import com.normetor.player.playback.data.extension.toAnalyticsEventMap
import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.domain.model.CommonProperty
import com.normetor.player.playback.presentation.logger.PlayLogger

internal class PaaSLogEventHandler(
    internal val commonProperties: CommonProperty,
    private val playLogger: PlayLogger?,
    internal val loggerHelper: PaaSLoggerHelper,
    internal val analyticsCollector: AnalyticsCollector?) {

    companion object {
        private const val TAG = "PaaSLogEventHandler"
    }

    internal var enabled = true

    fun logEvent(event: LogEvent, properties: Map<LogProperty, Any>) {
        // Returns before touching the common properties, so a disabled handler leaves them as they
        // were.
        if (!enabled) return

        val startPosition = loggerHelper.getPlaybackPosition()
        val duration = loggerHelper.getDuration()
        val eventProperties = properties.toMutableMap()

        commonProperties.also {
            it.currentPosition = startPosition.toFloatSeconds()
            it.liveOffsetInSeconds = loggerHelper.getLiveOffset().toSeconds()
            // A non-positive duration (unknown) keeps the previously stored total duration.
            duration.takeIf { it > 0F }?.let { value -> it.videoTotalDuration = value.toFloatSeconds() }
        }

        when(event) {
            LogEvent.NEXT_EPISODE, LogEvent.PREVIOUS_EPISODE -> {
                eventProperties[LogProperty.USER_MAP]?.let {
                    @Suppress("UNCHECKED_CAST")
                    it as Map<String, String>
                }
                // The user map is stripped so it never reaches the merged properties sent out.
                eventProperties.remove(LogProperty.USER_MAP)
            }
            LogEvent.VIDEO_PLAYBACK_BEGAN -> {}
            LogEvent.PLAYBACK_ERROR_OCCURRED -> {}
            LogEvent.PLAYBACK_SPEED_CHANGE -> {
                // Stored on the common properties so every later event carries the new speed; this
                // fails if the property is missing or not a Float.
                commonProperties.playbackSpeed = properties[LogProperty.PLAYBACK_SPEED] as Float
            }
            else -> {}
        }

        // When no media is loaded, the previous resource type is kept.
        if (loggerHelper.isMediaLoaded()) {
            commonProperties.resourceType = if (loggerHelper.isContentLive())
                "RESOURCE_TYPE_LIVE_EVENT" else "RESOURCE_TYPE_VOD_EVENT"
        }

        val standardEventProperties = commonProperties.toPropertyMap().run {
            // Event properties are added last, so they override common properties that share a
            // key.
            putAll(eventProperties)
            return@run this
        }
        KKLog.debug(TAG, "Log: $event / $standardEventProperties")
        playLogger?.onLogEvent(event, standardEventProperties)
        analyticsCollector?.sentEvent(event.name, standardEventProperties.toAnalyticsEventMap())
    }

    fun reportPlaybackStopped() {
        // Wall-clock time since the last start report, taken from the provider's clock.
        val deltaPlaybackTime = loggerHelper.logProvider.getCurrentTime() - loggerHelper.getPlaybackStartTime()
        val endPosition = loggerHelper.getPlaybackContentPosition()
        logEvent(LogEvent.VIDEO_PLAYBACK_STOPPED, mapOf(
            LogProperty.CURRENT_POSITION to endPosition.toFloatSeconds(),
            LogProperty.VIDEO_PLAYED_DURATION to deltaPlaybackTime.toFloatSeconds()
        ))
        // Accumulated only after the stop event is logged, so the event reports just this segment.
        loggerHelper.addToTotalPlayedDuration(deltaPlaybackTime)
    }

    fun reportPlaybackStarted() {
        loggerHelper.setPlaybackStartTime(loggerHelper.logProvider.getCurrentTime())
        val startPosition = loggerHelper.getPlaybackContentPosition()
        logEvent(LogEvent.VIDEO_PLAYBACK_STARTED, mapOf(
            LogProperty.CURRENT_POSITION to startPosition.toFloatSeconds()
        ))
    }
}
