package com.normetor.player.playback.presentation.stb.components.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.normetor.player.playback.R

/**
 * A row of thumbnail slots around the seek position; the middle slot is the current one.
 */
class ThumbsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val bitmaps = arrayOfNulls<Bitmap>(THUMB_COUNT)

    init {
        val size = resources.getDimensionPixelOffset(R.dimen.size_tv_action_button)
        repeat(THUMB_COUNT) {
            addView(ImageView(context).apply {
                layoutParams = LayoutParams(size * 16 / 9, size)
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
        }
    }

    fun showThumbBitmap(index: Int, bitmap: Bitmap?) {
        bitmaps[index] = bitmap
        (getChildAt(index) as ImageView).apply {
            setImageBitmap(bitmap)
            visibility = View.VISIBLE
        }
    }

    fun getThumbBitmap(index: Int): Bitmap? = bitmaps[index]

    fun hideThumbBitmap(index: Int) {
        bitmaps[index] = null
        (getChildAt(index) as ImageView).apply {
            setImageDrawable(null)
            visibility = View.INVISIBLE
        }
    }

    fun clearThumbBitmaps() {
        for (i in 0 until childCount) hideThumbBitmap(i)
    }

    private companion object {
        const val THUMB_COUNT = 5
    }
}
