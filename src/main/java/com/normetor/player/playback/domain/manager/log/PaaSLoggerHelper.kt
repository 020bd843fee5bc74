/*
 * Wraps the player model as a log provider, derives content positions from it, and keeps the
 * playback start time and the accumulated played duration between start and stop reports.
 */
package com.normetor.player.playback.domain.manager.log

import com.normetor.player.playback.data.repository.PaaSPlayerModelImpl

internal class PaaSLoggerHelper(paasLogProvider: PaaSPlayerModelImpl) {

    internal val logProvider: PaaSLogger.PaaSLogProvider = paasLogProvider

    private var playbackStartTime: Long = 0

    private var seekPosition: Long = 0

    private var totalPlayedDuration: Long = 0

    private var elapsedTime: Long = 0

    internal fun getDuration() = logProvider.getDuration()

    internal fun getPlaybackPosition() = getPlaybackContentPosition()

    internal fun getPlaybackContentPosition(): Long {
        // Subtracts the manifest's availability start. For example, position 1000500 with
        // availability start 1000000 gives 500; a negative start is clamped to 0, and no manifest
        // subtracts nothing.
        return logProvider.getPosition() - (logProvider.getCurrentManifest()?.let {
            (it.availabilityStartTimeMs).coerceAtLeast(0).toLong()
        } ?: 0)
    }

    internal fun getLiveOffset() = logProvider.getLiveOffsetMs()

    internal fun isContentLive() = logProvider.isCurrentContentLive()

    internal fun isMediaLoaded() = logProvider.isMediaLoaded()

    internal fun setPlaybackStartTime(startTime: Long) {
        playbackStartTime = startTime
    }

    internal fun getPlaybackStartTime() = playbackStartTime

    internal fun addToTotalPlayedDuration(duration: Long) {
        // Grows with each stop report and is never read here.
        totalPlayedDuration += duration
    }
}
