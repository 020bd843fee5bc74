/*
 * Shows a text panel of player diagnostics that refreshes itself once a second while running.
 * start() runs updateTask at once, and updateTask then reposts itself every 1000 ms, each time
 * rebuilding the text from the player's state, the current video and audio formats, and the
 * decoder counters. stop() cancels the pending repost. The format and counter lines are only
 * filled in when player is a BVPlayerImpl; otherwise they come out empty.
 */
package com.normetor.ottfs.player.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.normetor.ottfs.logging.LogHolder
import com.normetor.ottfs.player.BVPlayer
import com.normetor.ottfs.player.BVPlayerImpl
import com.google.android.exoplayer.SimpleExoPlayer
import com.google.android.exoplayer.decoder.DecoderCounters
import java.util.Locale

class BVPlayerDebugView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read again on each tick, so it can be swapped while the panel runs; null leaves the state
     * line empty.
     */
    var player: BVPlayer? = null

    private val updateTask: Runnable = object : Runnable {
        override fun run() {
            text = getDebugInfo()
            // Keeps rescheduling itself until stop removes the pending post.
            postDelayed(this, 1000)
        }
    }

    /**
     * Returns an empty string for -1 or 1; otherwise, for example, 1.3333 gives " par:1.33".
     */
    private fun formatPixelAspectRatio(pixelAspectRatio: Float): String {
        return if (pixelAspectRatio == -1f || pixelAspectRatio == 1f) "" else " par:" + String.format(
            Locale.US,
            "%.02f",
            pixelAspectRatio
        )
    }

    private fun formatDecoderCounters(counters: DecoderCounters?): String {
        if (counters == null) {
            return ""
        }
        // Refreshes the counters before they are read so the printed counts are current.
        counters.ensureUpdated()
        return " sib:" + counters.skippedInputBufferCount +
                " sb:" + counters.skippedOutputBufferCount +
                " rb:" + counters.renderedOutputBufferCount +
                " db:" + counters.droppedBufferCount +
                " mcdb:" + counters.maxConsecutiveDroppedBufferCount +
                " dk:" + counters.droppedToKeyframeCount
    }

    private fun getAudioString(): String {
        val exoPlayer = getSimpleExoPlayer() ?: return ""

        val audioFormat = exoPlayer.audioFormat ?: return ""

        return audioFormat.sampleMimeType +
                " (id: ${audioFormat.id} " +
                "hz: ${audioFormat.sampleRate} " +
                "ch: ${audioFormat.channelCount}" +
                formatDecoderCounters(exoPlayer.audioDecoderCounters) +
                ")"
    }

    /**
     * Always three lines joined by newlines, even when some of them are empty.
     */
    private fun getDebugInfo(): String {
        return getPlayerState() + "\n" + getVideoString() + "\n" + getAudioString()
    }

    private fun getPlayerState(): String {
        return player?.let {
            "playbackState:" +
                    " ${it.playbackState}," +
                    " isPlaying:" +
                    " ${it.isPlaying}," +
                    " speed:" +
                    " ${it.speed}"
        } ?: ""
    }

    private fun getSimpleExoPlayer(): SimpleExoPlayer? {
        // Null for any other BVPlayer implementation.
        return (player as? BVPlayerImpl)?.player
    }

    private fun getVideoString(): String {
        val exoPlayer = getSimpleExoPlayer() ?: return ""

        val videoFormat = exoPlayer.videoFormat ?: return ""

        return videoFormat.sampleMimeType +
                " (id: ${videoFormat.id} " +
                "r: ${videoFormat.width}x${videoFormat.height} " +
                formatPixelAspectRatio(videoFormat.pixelWidthHeightRatio) +
                formatDecoderCounters(exoPlayer.videoDecoderCounters) +
                ")"
    }

    fun start() {
        LogHolder.logger.debug(TAG, "start")
        // Drops any pending tick first, so calling start twice does not leave two loops running.
        removeCallbacks(updateTask)
        updateTask.run()
    }

    fun stop() {
        LogHolder.logger.debug(TAG, "stop")
        removeCallbacks(updateTask)
    }

    companion object {
        private const val TAG = "BVPlayerDebugView"
    }
}
