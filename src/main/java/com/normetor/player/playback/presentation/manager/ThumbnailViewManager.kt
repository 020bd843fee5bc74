/*
 * Shows a bordered preview frame and a time label above the progress bar while scrubbing. onStart
 * places both at the scrubber's right edge and makes them visible, updatePosition moves them and
 * refreshes the time, updateFrame draws a frame or a black placeholder inside a white border, and
 * onEnd clears the image and hides both. The scrubber edge is read through reflection from
 * DefaultTimeBar's private scrubberBar field.
 */
package com.normetor.player.playback.presentation.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import com.normetor.player.common.data.extension.showOrInvisible
import com.normetor.player.playback.R
import com.normetor.player.playback.presentation.panel.PaaSBaseControlPanel
import com.google.android.exoplayer.ui.DefaultTimeBar

/**
 * The scrubber's right edge in the time bar, from the bar's scrubber bounds (the SDK's player build
 * exposes it as DefaultTimeBar.scrubberBarRight).
 */
private val DefaultTimeBar.scrubberBarRight: Int
    get() = (DefaultTimeBar::class.java.getDeclaredField("scrubberBar").apply { isAccessible = true }.get(this) as Rect).right

class ThumbnailViewManager(private val view: PaaSBaseControlPanel) {

    companion object {
        /**
         * Border thickness in pixels added on each side, so the bitmap is two pixels wider and
         * taller than the frame.
         */
        private const val BORDER_WIDTH: Int = 1
    }

    private val thumbnailView: ImageView = view.requireViewById(R.id.thumbnail_view) // 顯示畫面的 preview view
    private val thumbnailTime: TextView = view.requireViewById(R.id.thumbnail_time) // 顯示畫面上方時間的 textview
    private val progressBar: DefaultTimeBar = view.requireViewById(R.id.progress_bar)

    fun onEnd() {
        thumbnailView.setImageBitmap(null)
        showOrInvisible(thumbnailView, false)
        showOrInvisible(thumbnailTime, false)
    }

    fun onStart(currentPos: Long) {
        alignThumbnail(progressBar.scrubberBarRight)
        thumbnailTime.text = view.getDurationTimeString(currentPos)

        showOrInvisible(thumbnailView, true)
        showOrInvisible(thumbnailTime, true)
    }

    fun updateFrame(frame: Bitmap?) {
        val context = thumbnailView.context

        // Without a frame, the size comes from the thumbnail layout dimensions, so the placeholder
        // keeps the preview's size.
        val width: Int = if (null != frame) {
            frame.width
        } else {
            context.resources.getDimension(R.dimen.width_thumbnail_layout).toInt()
        }
        val height: Int = if (null != frame) {
            frame.height
        } else {
            context.resources.getDimension(R.dimen.height_thumbnail_layout).toInt()
        }

        // Falls back to ARGB_8888 when there is no frame to take the config from.
        val bmBoard: Bitmap = Bitmap.createBitmap(
            width + BORDER_WIDTH + BORDER_WIDTH,
            height + BORDER_WIDTH + BORDER_WIDTH,
            frame?.config ?: Bitmap.Config.ARGB_8888
        )

        val c = Canvas(bmBoard)

        val paint = Paint()
        paint.color = 0xFFFFFFFF.toInt()
        // The whole bitmap is filled white first, and whatever is drawn on top leaves its edges
        // showing as the border.
        c.drawRect(
            Rect(
                0,
                0,
                width + BORDER_WIDTH + BORDER_WIDTH,
                height + BORDER_WIDTH + BORDER_WIDTH
            ), paint
        )

        if (null == frame) {
            paint.color = 0xFF000000.toInt()
            c.drawRect(Rect(BORDER_WIDTH, BORDER_WIDTH, width, height), paint)
        } else {
            // The frame is drawn offset by the border width, so one white pixel stays visible on
            // each side.
            c.drawBitmap(frame, BORDER_WIDTH.toFloat(), BORDER_WIDTH.toFloat(), null)
        }

        c.save()
        c.restore()

        thumbnailView.setImageBitmap(bmBoard)
    }

    private fun alignThumbnail(position: Int) {
        val thumbnailViewWidth = thumbnailView.width

        // Centres the thumbnail on the scrubber edge and clamps it inside the bar: with a 1000 px
        // bar and a 200 px thumbnail, an edge at 50 gives -50 and is clamped to 0, an edge at 950
        // gives 850 and is clamped to 800, and an edge at 500 gives 400.
        val posX = (position - thumbnailViewWidth / 2).toFloat()
        val rightRange = progressBar.width - thumbnailViewWidth

        val destX = if (posX < 0) {
            0f
        } else if (posX > rightRange) {
            rightRange.toFloat()
        } else {
            position - thumbnailViewWidth / 2.0f
        }

        thumbnailView.x = destX
        // sync thumbnail time text(幫助 thumbnail time 的 text 跟隨 thumbnail view 改變) > 顯示 layout 的時間
        thumbnailTime.x = thumbnailView.x
    }

    /**
     * Called while scrubbing goes on; unlike onStart, it leaves the visibility of both views
     * unchanged.
     */
    fun updatePosition(currentPos: Long) {
        alignThumbnail(progressBar.scrubberBarRight)
        thumbnailTime.text = view.getDurationTimeString(currentPos)
    }
}
