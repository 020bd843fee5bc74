/*
 * Base layout for a badge that can be tapped or dragged. setBadgeView loads the campaign icon,
 * shows it as a circular shadowed image in badgeView, and installs a touch listener. The listener
 * turns raw screen coordinates into DragListener callbacks, or into a click on the ActionListener.
 * A gesture becomes a drag only once the finger moves past the touch slop; the dragging flag
 * carries that across events and decides at release between a click and a drag end. badgeView must
 * exist before setBadgeView runs.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.minevel.aiqua.sdk.ImageLoader
import com.minevel.aiqua.sdk.inapp.ActionListener
import com.minevel.aiqua.sdk.inapp.InAppException
import com.minevel.common.json.optStringOrDefault
import org.json.JSONObject
import kotlin.math.hypot

@SuppressLint("ViewConstructor")
internal abstract class DraggableView(context: Context,
                                      val campaign: JSONObject,
                                      var direction: BadgeDirection,
                                      val actionListener: ActionListener,
                                      private val dragListener: DragListener) : RelativeLayout(context) {
    /**
     * Receives raw screen coordinates: onDragStart on every press, onDragMove only after the slop
     * is passed, and onDragEnd only if a drag took place.
     */
    internal interface DragListener {
        fun onDragStart(x: Float, y: Float)

        fun onDragMove(x: Float, y: Float, downX: Float, downY: Float)

        fun onDragEnd()
    }

    protected val notificationId = campaign.optLong("notificationId", -1)
    protected val dimension: DimensionSet = DimensionSet(context)
    /**
     * Set once movement passes the slop and cleared when a dragged gesture is released. isDragging
     * and setDragging expose it to other code.
     */
    private var dragging: Boolean = false
    private var downX = 0.0F
    private var downY = 0.0F

    abstract val badgeView: AppCompatImageView

    fun isDragging(): Boolean {
        return dragging
    }

    fun setDragging(value: Boolean) {
        dragging = value
    }

    protected fun setBadgeView(campaign: JSONObject) {
        // A missing or empty icon, the literal text "null", or a failed image load all throw
        // InAppException, so no badge is shown without an image.
        val imageUrl: String? = campaign.optStringOrDefault("icon", null)
        if (imageUrl.isNullOrEmpty() || imageUrl == "null") {
            throw InAppException("Invalid image URL")
        }
        val bitmap = ImageLoader.getBitmap(context,
            imageUrl, "qginapp")
        if (bitmap == null) {
            throw InAppException("Invalid bitmap")
        }
        // The circle diameter is the badge size truncated to an integer.
        val badge = CircleImageDrawable(context, bitmap, dimension.badgeSize.toInt(), true)
        this.badgeView.setImageDrawable(badge)
        this.badgeView.setOnTouchListener { _, motionEvent ->
            when (motionEvent.actionMasked) {
                // Raw coordinates are screen-based, so they stay stable while the view moves under
                // the finger.
                MotionEvent.ACTION_DOWN -> {
                    downX = motionEvent.rawX
                    downY = motionEvent.rawY
                    this.dragListener.onDragStart(downX, downY)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val distance = hypot(
                        motionEvent.rawX - downX,
                        motionEvent.rawY - downY
                    )
                    // The distance is always measured from the press point. With a slop of 16 px,
                    // a 10 px move changes nothing and a 20 px move starts dragging. Once
                    // dragging, moves that come back within the slop of the press point send no
                    // onDragMove.
                    if (distance > ViewConfiguration.get(context).scaledTouchSlop) {
                        dragging = true
                        this.dragListener.onDragMove(
                            motionEvent.rawX,
                            motionEvent.rawY,
                            downX,
                            downY
                        )
                    }
                    true
                }

                // A release without a drag counts as a click and is not consumed; a release after
                // a drag resets the flag before calling onDragEnd.
                MotionEvent.ACTION_UP -> {
                    if (!dragging) {
                        this.actionListener.onBadgeClick()
                        false
                    } else {
                        dragging = false
                        this.dragListener.onDragEnd()
                        true
                    }
                }

                else -> false
            }
        }
    }
}
