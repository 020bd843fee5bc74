/*
 * Time bar for TV that recolours the played part and the scrubber to the theme colour on focus and
 * ignores key presses. For seeking, it moves its position in steps clamped to the range from 0 to
 * duration.
 */
package com.normetor.player.playback.presentation.stb.components.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.normetor.player.common.data.extension.getColorFromAttr
import com.normetor.player.playback.R
import com.google.android.exoplayer.ui.DefaultTimeBar

class TVSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    DefaultTimeBar(context, attrs) {

    init {
        setUnplayedColor(ContextCompat.getColor(context, R.color.paas_tv_seek_bar_progress_background_color))
        setPlayedColor(ContextCompat.getColor(context, R.color.tv_white))
        setScrubberColor(ContextCompat.getColor(context,R.color.tv_white))
    }

    /** DefaultTimeBar keeps these private; they are read through reflection. */
    private fun timeBarField(name: String) = DefaultTimeBar::class.java.getDeclaredField(name).apply { isAccessible = true }
    internal val scrubberBar: Rect get() = timeBarField("scrubberBar").get(this) as Rect
    private val duration: Long get() = timeBarField("duration").getLong(this)
    /**
     * The JvmName annotations keep this property's accessors from clashing with getPosition()
     * below and with the base class setPosition, which the setter calls.
     */
    private var position: Long
        @JvmName("readPosition") get() = timeBarField("position").getLong(this)
        @JvmName("writePosition") set(value) = setPosition(value)

    fun getPosition(): Long = position

    fun updateColor(hasFocus: Boolean) {
        setScrubberColor(if (hasFocus) context.getColorFromAttr(R.attr.paasThemeColor) else ContextCompat.getColor(context, R.color.tv_white))
        setPlayedColor(if (hasFocus) context.getColorFromAttr(R.attr.paasThemeColor) else ContextCompat.getColor(context, R.color.tv_white))
    }

    /**
     * Moves back by velocity, floored at 0, and returns the position read back after setting it.
     * Example: position 10000 with velocity 3000 gives 7000, while velocity 12000 gives 0.
     */
    fun getRewindSeekingProgress(velocity: Int): Int {
        val progress = position
        val expectation = progress - velocity
        position = if (expectation > 0) expectation else 0
        return position.toInt()
    }

    /**
     * Moves forward, capped at duration. Example: duration 60000, position 58000 and velocity 5000
     * give 60000.
     */
    fun getForwardSeekingProgress(velocity: Int): Int {
        val progress = position
        val expectation = progress + velocity
        position = if (expectation < duration) expectation else duration
        return position.toInt()
    }

    /**
     * Returning false leaves key events unhandled here, so they pass on to other handlers.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }


}
