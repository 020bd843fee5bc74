/*
 * Draws a text bubble sized to its text, with a small pointer triangle on the side given by
 * direction. init runs in a fixed order because each step reads the previous result: set up the
 * text paint, measure the width (capped by maxWidth), wrap the text with StaticLayout to get the
 * height, then build the paints and the triangle path. draw paints a shadowed rounded box, then
 * the triangle, then the box again, and finally the text offset by the padding. The box is inset
 * by triangleMargin on the triangle side.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.syleza.qg.R
import kotlin.math.ceil
import kotlin.math.min

internal class MessageDrawable(
    context: Context,
    private val text: String,
    maxWidth: Float,
    private val direction: BadgeDirection,
) : Drawable() {
    private val textPaint: TextPaint = TextPaint()
    private val strokePaint: Paint = Paint()
    private val trianglePath: Path = Path()
    private val shadowPaint: Paint = Paint()
    private val boxPaint: Paint = Paint()
    private val boxRect: RectF = RectF()
    private val width: Int
    private val height: Int
    private val padding: Float = context.resources.getDimension(R.dimen.message_padding)
    private val dimension: DimensionSet
    private val cornerRadius: Float =
        context.resources.getDimension(R.dimen.message_corner_radius)
    private val textLayout: StaticLayout
    private val triangleSize: Float =
        context.resources.getDimension(R.dimen.message_box_triangle_size)
    private val triangleMargin: Float =
        context.resources.getDimension(R.dimen.message_box_triangle_margin)
    private val messageTextSize: Float =
        context.resources.getDimension(R.dimen.message_text_size)
    private val textColor: Int = ContextCompat.getColor(context, R.color.message_text)
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.message_background)
    private val shadowColor: Int = ContextCompat.getColor(context, R.color.inapp_shadow)

    init {
        textPaint.initPaint()
        // Assigned before the paints and the triangle are built, because their shadow values and
        // the triangle position read it.
        dimension = DimensionSet(context)
        width = measureWidth(maxWidth)
        // Wrap width is the total width minus triangleMargin and both paddings. For example, width
        // 300, margin 12 and padding 16 give 256.
        textLayout = StaticLayout(
            text,
            textPaint,
            width - triangleMargin.toInt() - padding.toInt() * 2,
            Layout.Alignment.ALIGN_NORMAL,
            1.0F,
            0.0F,
            false
        )
        // Height is the wrapped text height plus top and bottom padding, so long text that wraps
        // makes a taller bubble.
        height = textLayout.height + padding.toInt() * 2

        boxPaint.initFillPaint()
        shadowPaint.initShadowPaint()
        strokePaint.initStrokePaint()
        trianglePath.buildTrianglePath()
    }

    private fun measureWidth(maxWidth: Float): Int {
        // Measures the text as one line. Text of 200 px with padding 16 and margin 12 wants 244;
        // if that exceeds maxWidth, the width is capped at maxWidth and the text wraps instead.
        val desiredWidth = textPaint.measureText(text) + 2 * padding + triangleMargin
        return if (desiredWidth <= maxWidth) {
            ceil(desiredWidth).toInt()
        } else {
            maxWidth.toInt()
        }
    }

    private fun buildTrianglePoints(): Array<Pair<Float, Float>> {
        // The tip sits at the smaller of half the bubble height and half the badge size, so on a
        // tall bubble it stays near the top rather than at the middle.
        val verticalCenter = min(height.toFloat() / 2, dimension.badgeSize / 2)
        val points = arrayOf(
            Pair(0F, verticalCenter),
            Pair(triangleSize, verticalCenter - triangleSize / 2),
            Pair(triangleSize, verticalCenter + triangleSize / 2))
        // For LEFT the tip is at x 0 and points outward. For RIGHT each x is mirrored as width
        // minus x: with width 300 and triangle size 10, the tip lands at 300 and the base at 290.
        if (direction == BadgeDirection.LEFT) {
            return points
        } else {
            val shiftedPoints = mutableListOf<Pair<Float, Float>>()
            repeat(3) {
                val point = points[it]
                shiftedPoints.add(Pair(width - point.first, point.second))
            }
            return shiftedPoints.toTypedArray()
        }
    }

    private fun Paint.initFillPaint(): Paint {
        this.isAntiAlias = true
        this.isDither = true
        color = backgroundColor
        return this
    }

    private fun Paint.initShadowPaint(): Paint {
        this.isAntiAlias = true
        this.isDither = true
        this.color = backgroundColor
        this.setShadowLayer(
            dimension.shadowSize,
            dimension.shadowShiftX,
            dimension.shadowShiftY,
            shadowColor
        )
        return this
    }

    private fun TextPaint.initPaint(): TextPaint {
        isAntiAlias = true
        color = textColor
        textAlign = Paint.Align.LEFT
        textSize = messageTextSize
        return this
    }

    private fun Paint.initStrokePaint(): Paint {
        this.strokeWidth = 4F
        this.color = backgroundColor
        this.style = Paint.Style.FILL_AND_STROKE
        this.isAntiAlias = true
        this.setShadowLayer(
            dimension.shadowSize,
            dimension.shadowShiftX,
            dimension.shadowShiftY,
            shadowColor
        )
        return this
    }

    private fun Path.buildTrianglePath() {
        val points = buildTrianglePoints()
        fillType = Path.FillType.EVEN_ODD
        // Starts at the last point and draws lines through all three, ending back at the start
        // before close.
        moveTo(points[2].first, points[2].second)
        repeat(3) {
            this.lineTo(points[it].first, points[it].second)
        }
        close()
    }

    override fun draw(canvas: Canvas) {
        // The box is inset by triangleMargin on the pointer side, leaving that strip free for the
        // triangle.
        val box = when (direction) {
            BadgeDirection.LEFT -> RectF(
                boxRect.left + triangleMargin,
                boxRect.top,
                boxRect.right,
                boxRect.bottom
            )

            BadgeDirection.RIGHT -> RectF(
                boxRect.left,
                boxRect.top,
                boxRect.right - triangleMargin,
                boxRect.bottom
            )
        }
        // Order matters: the shadowed box comes first, then the triangle with its own shadow, then
        // the plain box, which paints over the part of the triangle's shadow that overlaps the
        // box.
        canvas.drawRoundRect(
            box, cornerRadius, cornerRadius, shadowPaint
        )
        canvas.drawPath(trianglePath, strokePaint)
        canvas.drawRoundRect(
            box, cornerRadius, cornerRadius, boxPaint
        )
        canvas.save()
        // Matches the box inset so the text keeps the same padding inside the box for either
        // direction.
        val translationX = when (direction) {
            BadgeDirection.LEFT -> triangleMargin + padding
            BadgeDirection.RIGHT -> padding
        }
        canvas.translate(
            translationX,
            padding
        )
        textLayout.draw(canvas)
        canvas.restore()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    override fun getIntrinsicWidth(): Int {
        return width
    }

    /**
     * Alpha, filtering, dither and colour filter are applied to shadowPaint only.
     */
    override fun setAlpha(alpha: Int) {
        if (shadowPaint.alpha != alpha) {
            shadowPaint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setFilterBitmap(filter: Boolean) {
        shadowPaint.isFilterBitmap = filter
        invalidateSelf()
    }

    override fun setDither(dither: Boolean) {
        shadowPaint.isDither = dither
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
    }

    /**
     * Only the box follows the bounds; the triangle and text positions come from the width and
     * padding fixed in init.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        boxRect.set(bounds)
    }
}
