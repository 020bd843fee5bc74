/*
 * Hosts a draggable badge inside a full-size layout and reacts to the drag callbacks its
 * DraggableView sends. While a drag is under way, it keeps the badge within margins, shows the
 * delete button, and tracks which half of the width the badge is in. On release it either closes
 * the campaign or slides the badge to the left or right edge. Subclasses supply the draggable
 * view, the two edge positions and the reaction to a side change. onDragStart must come before
 * onDragMove, because it records the offset that each move relies on.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import com.minevel.aiqua.sdk.SdkUtils
import com.minevel.aiqua.sdk.inapp.ActionListener
import com.minevel.aiqua.sdk.inapp.InAppEvents
import org.json.JSONObject
import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("ViewConstructor")
internal abstract class BaseBadgeContainer(context: Context,
                                           protected val campaign: JSONObject,
                                           protected val actionListener: ActionListener) : RelativeLayout(context),
    DraggableView.DragListener {
    /**
     * Offset from the touch point to the view position, saved at drag start and added to every
     * later point so the view does not jump under the finger. For example, view x 300 and touch x
     * 340 give -40, so a touch at 400 places the view at 360.
     */
    private var offsetX: Float = 0.0F
    private var offsetY: Float = 0.0F
    protected val deleteButton: DeleteButton = DeleteButton(context)
    val direction: BadgeDirection
        get() = this.draggableView.direction
    /**
     * Starts at the screen size and is replaced by the measured size in onMeasure; the drag bounds
     * and the side decision both use it.
     */
    protected var viewHeight: Int = this.resources.displayMetrics.heightPixels
    protected var viewWidth: Int = this.resources.displayMetrics.widthPixels
    protected val dimension: DimensionSet = DimensionSet(context)
    /**
     * Holds -1 when the campaign has no notificationId, and is passed to the close event
     * unchanged.
     */
    private val notificationId = this.campaign.optLong("notificationId", -1)

    protected abstract val rightEdgeX: Float
    protected abstract val leftEdgeX: Float
    protected abstract val draggableView: DraggableView

    protected abstract fun onDirectionChanged()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec)
    }

    override fun onDragStart(x: Float, y: Float) {
        offsetX = draggableView.x - x
        offsetY = draggableView.y - y
    }

    override fun onDragMove(x: Float, y: Float, downX: Float, downY: Float) {
        // The bounds apply to the draggable view but subtract the badge view's offset inside it,
        // so the badge itself stays badgeMargin from every edge. coerceIn throws if the container
        // is smaller than the badge plus two margins.
        val minX = -draggableView.badgeView.x + dimension.badgeMargin
        val maxX = (this.viewWidth - dimension.badgeSize - draggableView.badgeView.x - dimension.badgeMargin)
        val minY = dimension.badgeMargin
        val maxY = (this.viewHeight - dimension.badgeSize - dimension.badgeMargin)

        this.draggableView.x = (x + offsetX).coerceIn(minX, maxX)
        this.draggableView.y = (y + offsetY).coerceIn(minY, maxY)
        deleteButton.visibility = VISIBLE
        // Uses the badge's horizontal centre. With width 1080, a centre at 540 gives 0.5, which
        // counts as LEFT; 541 gives RIGHT.
        val center = ((this.draggableView.x + this.draggableView.badgeView.x) + dimension.badgeSize / 2)
        val newDirection = if (center / this.viewWidth <= 0.5) {
            BadgeDirection.LEFT
        } else {
            BadgeDirection.RIGHT
        }
        // The direction is read from draggableView and never set here, so onDirectionChanged fires
        // on every move until that value changes.
        if (this.direction != newDirection) {
            onDirectionChanged()
        }
    }

    override fun onDragEnd() {
        val centerX = this.draggableView.x + this.draggableView.badgeView.x
        val centerY = this.draggableView.y + this.draggableView.badgeView.y

        // Straight-line pixel distance between the badge's position and the delete button's
        // position, converted to dp so the 50 threshold does not depend on screen density.
        val distance = sqrt(
            (centerX - deleteButton.x).toDouble().pow(2) + (centerY - deleteButton.y).toDouble().pow(2)
        ).toInt()

        // Dropped close enough to the delete button: dismiss the badge
        if (SdkUtils.pixelsToDp(context, distance) < 50) {
            InAppEvents.logBadgeClosed(context, notificationId)
            actionListener.onBadgeClose()
        } else {
            // edgeX is a translationX target, so it is measured from the view's layout position;
            // the left or right edge follows the current direction.
            val edgeX = when (this.direction) {
                BadgeDirection.LEFT -> leftEdgeX
                BadgeDirection.RIGHT -> rightEdgeX
            }
            this.draggableView.animate()
                .translationX(edgeX)
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
        // The delete button is hidden after both outcomes.
        this.deleteButton.visibility = GONE
    }
}
