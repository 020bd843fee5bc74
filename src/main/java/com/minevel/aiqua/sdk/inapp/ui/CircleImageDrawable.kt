/*
 * Draws a bitmap as a circle with a fixed diameter, optionally with a drop shadow. The constructor
 * crops the bitmap to its centred square, scales it to the diameter, and wraps it in a clamped
 * shader. draw fills an oval over the latest bounds, first with the shadow paint if enabled and
 * then with the image shader. The intrinsic size is the diameter; the oval stays empty until
 * onBoundsChange supplies bounds.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.syleza.qg.R
import kotlin.math.min

internal class CircleImageDrawable(
    context: Context,
    bitmap: Bitmap,
    private val diameter: Int,
    private val hasShadow: Boolean
) : Drawable() {
    private val imagePaint: Paint = Paint()
    /**
     * RectF copy of the bounds last passed to onBoundsChange.
     */
    private val bounds: RectF = RectF()
    private val shadowPaint: Paint = Paint()
    private val dimension = DimensionSet(context)
    private val shadowColor: Int = ContextCompat.getColor(context, R.color.inapp_shadow)

    init {
        val shrunkBitmap = bitmap.cropAndScale()
        // The shader is anchored at the canvas origin, so the image fills an oval whose bounds
        // start at 0,0 and span the diameter. Outside that area, CLAMP repeats the edge pixels.
        val shader = BitmapShader(shrunkBitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP)
        imagePaint.initImagePaint(shader)
        if (hasShadow) {
            shadowPaint.initShadowPaint()
        }
    }

    private fun Bitmap.cropAndScale(): Bitmap {
        // Takes the largest centred square. A 400x300 bitmap gives side 300, left 50 and top 0,
        // then the square is scaled to diameter by diameter with filtering.
        val sizeLength = min(this.width, this.height)
        val left = (this.width - sizeLength) / 2
        val top = (this.height - sizeLength) / 2
        val croppedBitmap = Bitmap.createBitmap(this, left, top, sizeLength, sizeLength)
        return Bitmap.createScaledBitmap(croppedBitmap, diameter, diameter, true)
    }

    private fun Paint.initShadowPaint(): Paint {
        // Transparent fill colour combined with a shadow layer whose blur and offset come from
        // DimensionSet.
        color = Color.TRANSPARENT
        setShadowLayer(
            dimension.shadowSize,
            dimension.shadowShiftX,
            dimension.shadowShiftY,
            shadowColor
        )
        return this
    }

    private fun Paint.initImagePaint(shader: BitmapShader): Paint {
        isAntiAlias = true
        isDither = true
        this.shader = shader
        return this
    }

    /**
     * The shadow oval is drawn first so the image oval lands on top of it.
     */
    override fun draw(canvas: Canvas) {
        if (hasShadow) {
            canvas.drawOval(bounds, shadowPaint)
        }
        canvas.drawOval(bounds, imagePaint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        return diameter
    }

    override fun getIntrinsicWidth(): Int {
        return diameter
    }

    /**
     * Changes only the image paint, so the shadow keeps its alpha; invalidates only when the value
     * actually changes.
     */
    override fun setAlpha(alpha: Int) {
        if (imagePaint.alpha != alpha) {
            imagePaint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setFilterBitmap(filter: Boolean) {
        imagePaint.isFilterBitmap = filter
        invalidateSelf()
    }

    override fun setDither(dither: Boolean) {
        imagePaint.isDither = dither
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        imagePaint.colorFilter = colorFilter
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }
}
