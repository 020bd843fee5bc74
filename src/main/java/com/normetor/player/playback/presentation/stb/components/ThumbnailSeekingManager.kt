/*
 * Keeps a row of thumbnails in a ThumbsBar centred on the seek progress, with slots seekVelocity
 * ms apart, and sets the time label. seekTo loads the duration, seek positions and usable position
 * count from the view model only when they are missing. When progress moves exactly one step it
 * shifts the existing bitmaps by one slot, and otherwise it refills every slot. indexArray records
 * which seek-position index each slot shows, or -1 when out of range, and the asynchronous
 * thumbResult callback uses it to place loaded bitmaps. setThumbnailSeekingPanelView must be
 * called before seekTo or stopSeek.
 */
package com.normetor.player.playback.presentation.stb.components

import android.graphics.Bitmap
import android.widget.TextView

import com.normetor.player.playback.domain.manager.TimeFormatHelper
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import com.normetor.player.playback.presentation.stb.components.ui.ThumbnailSeekingPanelView
import com.normetor.player.playback.presentation.stb.components.ui.ThumbsBar
import com.normetor.player.playback.presentation.stb.viewModel.BasePlaybackViewModel

import java.util.Arrays

class ThumbnailSeekingManager(
    val viewModel: BasePlaybackViewModel?,
    private val seekVelocity: Long
) {
    /**
     * The binary searches below require this array to be in ascending order.
     */
    private var seekPositions = viewModel?.playbackSeekDataProvider?.seekPositions
    private var currentProgress: Long = DEFAULT_VALUE
    /**
     * Entry i is the seek-position index shown in slot i; it is kept the same length and order as
     * the bar's slots.
     */
    var indexArray = ArrayList<Int>()
    /**
     * Number of leading seek positions that are at or before the duration; only these are
     * searched.
     */
    private var seekPositionCount: Int = DEFAULT_VALUE.toInt()
    var duration: Long = DEFAULT_VALUE

    private lateinit var thumbsBar: ThumbsBar
    private lateinit var timeTextView: TextView

    /**
     * Returns the index of the last seek position at or before positionMs, or -1 outside
     * 0..duration or before the first position.
     */
    fun indexOfPosition(positionMs: Long): Int {
        if (positionMs < 0 || positionMs > duration) {
            return -1
        }
        var index = Arrays.binarySearch(seekPositions, 0, seekPositionCount, positionMs)
        if (index < 0) {
            // A miss becomes the insertion point minus one, e.g. positions [0, 10000, 20000] and
            // 15000 give -3, then 3 - 2 = 1.
            index = -index - 2
        }
        if (index >= seekPositionCount) {
            index = seekPositionCount - 1
        }
        return index
    }

    fun seekTo(progress: Long, forceUpdateNewThumbs: Boolean = false) {
        // Unchanged progress does nothing unless a refill is forced.
        if (forceUpdateNewThumbs || currentProgress != progress) {
            if (duration == DEFAULT_VALUE) {
                viewModel?.let { duration = it.getDuration() }
            }
            if (seekPositions == null) {
                seekPositions = viewModel?.playbackSeekDataProvider?.seekPositions
            }
            // Counts positions up to and including the duration, e.g. [0, 10000, 20000, 30000]
            // with duration 25000 gives 3, and with 20000 (found at 2) also gives 3.
            if (seekPositionCount == DEFAULT_VALUE.toInt()) {
                viewModel?.let {
                    val totalDuration = it.getDuration()
                    seekPositions?.let { positions ->
                        var index = Arrays.binarySearch(positions, totalDuration)
                        if (index >= 0) {
                            index++
                        } else {
                            index = -index - 1
                        }
                        this.seekPositionCount = index
                    }
                }
            }

            if (seekPositions != null) {
                if (!forceUpdateNewThumbs) {
                    // update bitmaps
                    if (progress == currentProgress + seekVelocity) {
                        // seek forward by one step
                        val childCount = thumbsBar.childCount
                        val updateThumbnailsLoopCount = childCount - 1
                        val lastIndex = updateThumbnailsLoopCount

                        // Shifts each bitmap one slot left, dropping slot 0 and freeing the last
                        // slot for the new position.
                        for (i in 0 until lastIndex) {
                            thumbsBar.showThumbBitmap(i, thumbsBar.getThumbBitmap(i + 1))
                        }

                        // The new rightmost position, e.g. 5 slots, step 10000, progress 60000
                        // gives 60000 + 2 * 10000 = 80000.
                        val positionMs = progress + childCount.div(2).times(seekVelocity)
                        val index = indexOfPosition(positionMs)
                        indexArray.add(index)
                        // Appending and then removing the head keeps indexArray aligned with the
                        // shifted slots.
                        indexArray.removeAt(0)
                        if (index >= 0) {
                            showThumbnail(lastIndex, null)
                            viewModel?.playbackSeekDataProvider?.getThumbnail(index, thumbResult)
                        }
                    } else if (progress == currentProgress - seekVelocity) {
                        // seek backward by one step
                        val childCount = thumbsBar.childCount
                        val lastIndex = childCount - 1
                        // Mirror of the forward case: bitmaps move right and slot 0 is freed for
                        // the new leftmost position.
                        for (i in lastIndex downTo 1) {
                            thumbsBar.showThumbBitmap(i, thumbsBar.getThumbBitmap(i - 1))
                        }

                        val positionMs = progress - childCount.div(2).times(seekVelocity)
                        val index = indexOfPosition(positionMs)
                        // Inserting at the head and dropping the tail keeps indexArray aligned
                        // after the right shift.
                        indexArray.add(0, index)
                        indexArray.removeAt(indexArray.size - 1)
                        if (index >= 0) {
                            showThumbnail(0, null)
                            viewModel?.playbackSeekDataProvider?.getThumbnail(index, thumbResult)
                        }
                    } else {
                        // Any jump other than one step rebuilds the whole row.
                        refillThumbnails(progress)
                    }
                } else {
                    refillThumbnails(progress)
                }
                // Stored after the update so the next call can detect a single step from here.
                currentProgress = progress
                val thumbnailsCount = thumbsBar.childCount
                // Slots with no valid position are hidden, but only when indexArray covers every
                // slot.
                if (indexArray.size == thumbsBar.childCount) {
                    for (i in 0 until thumbnailsCount) {
                        if (indexArray[i] < 0) {
                            thumbsBar.hideThumbBitmap(i)
                        }
                    }
                }
            } else {
                // Positions are still absent, so they are fetched again and no thumbnails change
                // on this call.
                seekPositions = viewModel?.playbackSeekDataProvider?.seekPositions
            }

            // The label is cleared when the view model has no timeFormatHelper.
            timeTextView.text = if (viewModel?.timeFormatHelper != null) {
                TimeFormatHelper.formatDuration(progress)
            } else {
                null
            }
        }
    }

    /**
     * Indices outside the bar are ignored, which covers the -1 that thumbResult gets for an index
     * no longer on screen.
     */
    private fun showThumbnail(index: Int, bitmap: Bitmap?) {
        if (index >= 0 && index < thumbsBar.childCount) {
            thumbsBar.showThumbBitmap(index, bitmap)
        }
    }

    private fun refillThumbnails(progress: Long) {
        val updateThumbnailsCount = thumbsBar.childCount
        indexArray.clear()

        for (i in 0 until updateThumbnailsCount) {
            // Slot i sits (count/2 - i) steps before the progress, e.g. with 5 slots slot 2 is the
            // progress and slot 0 is two steps earlier.
            val positionMs = progress - (updateThumbnailsCount.div(2) - i).times(seekVelocity)
            val index = indexOfPosition(positionMs)
            indexArray.add(index)
            if (index >= 0) {
                showThumbnail(i, null)
                // The bitmap arrives later through thumbResult; the slot is blanked first so a
                // stale image is not left showing.
                viewModel?.playbackSeekDataProvider?.getThumbnail(index, thumbResult)
            }
        }
    }

    fun isSupportThumbnailSeeking() = viewModel?.isSupportThumbnailSeeking ?: false

    fun setThumbnailSeekingPanelView(thumbnailSeekingPanelView: ThumbnailSeekingPanelView) {
        thumbsBar = thumbnailSeekingPanelView.thumbsBar
        timeTextView = thumbnailSeekingPanelView.timeTextView
    }

    /**
     * Resets the cached duration, positions and count, so the next seekTo loads them again from
     * the view model.
     */
    fun stopSeek() {
        viewModel?.playbackSeekDataProvider?.reset()
        thumbsBar.clearThumbBitmaps()
        indexArray.clear()
        duration = DEFAULT_VALUE
        seekPositions = null
        seekPositionCount = DEFAULT_VALUE.toInt()
    }

    /**
     * Maps a loaded index back to its slot through indexArray; if the index appears in several
     * slots, indexOf picks only the first one.
     */
    private val thumbResult = object : PlaybackSeekDataProvider.ResultCallback {
        override fun onThumbnailLoaded(bitmap: Bitmap?, index: Int) {
            val showDesIndex = indexArray.indexOf(index)
            showThumbnail(showDesIndex, bitmap)
        }
    }

    companion object {
        /**
         * Sentinel meaning not yet loaded for duration, progress and position count.
         */
        const val DEFAULT_VALUE = -1L
    }
}
