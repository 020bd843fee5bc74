/*
 * Hosts one ExpandableBadgeView above a delete button, places the badge at the left or right edge
 * with a vertical offset taken from the campaign, and keeps it inside vertical bounds on each
 * layout pass while it is not being dragged. It passes itself to the badge as both the action
 * listener and the drag listener, so badge callbacks come back here. For campaign type 1 a click
 * toggles the badge's messages, and any other type forwards the click to the outer listener. Close
 * events always pass straight through.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.view.View
import com.minevel.aiqua.sdk.SdkUtils
import com.minevel.aiqua.sdk.inapp.ActionListener
import com.minevel.aiqua.sdk.inapp.InAppEvents
import com.minevel.aiqua.sdk.inapp.InAppException
import org.json.JSONObject

internal class BadgeContainer @Throws(InAppException::class) constructor(context: Context, campaign: JSONObject, actionListener: ActionListener) :
    BaseBadgeContainer(context, campaign, actionListener), ActionListener {
    override val draggableView: DraggableView
    override val leftEdgeX: Float
    override val rightEdgeX: Float
    val topMargin: Int
        get() = draggableView.y.toInt()
    private val type: Int

    init {
        type = campaign.optInt("type", -1)
        val edge = InAppEvents.directionOf(campaign)
        draggableView = ExpandableBadgeView(context, campaign, false, edge, this, this)
        // Example: messageWidth 300, messageStartMargin 8 and badgeMargin 16 give -300 - 8 + 16 =
        // -292.
        leftEdgeX = -(draggableView as ExpandableBadgeView).messageWidth - dimension.messageStartMargin + dimension.badgeMargin
        // Example: viewWidth 1080, badgeMargin 16, badgeSize 56, messageWidth 300 and
        // messageStartMargin 8 give 1080 - 16 - 56 - 300 - 8 = 700.
        rightEdgeX = viewWidth - dimension.badgeMargin - dimension.badgeSize - (draggableView as ExpandableBadgeView).messageWidth - dimension.messageStartMargin
        // Must run after both edge values are assigned, since it reads them.
        applyEdgePosition(edge, campaign.optInt("margin", 0))

        clipChildren = false

        // The delete button is added first, so the badge, added later, draws over it.
        addView(deleteButton)
        addView(draggableView)

        // The badge is always built collapsed, so slideMessages here performs the expansion, with
        // its animation, when the campaign asks to start expanded.
        if (type == 1 && campaign.optBoolean("expanded", false)) {
            (draggableView as ExpandableBadgeView).slideMessages()
        }
    }

    private fun applyEdgePosition(edge: BadgeDirection, margin: Int) {
        draggableView.translationY = SdkUtils.dpToPx(margin).toFloat()
        val targetX = when (edge) {
            BadgeDirection.LEFT -> leftEdgeX
            BadgeDirection.RIGHT -> rightEdgeX
        }
        draggableView.translationX = targetX
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // No clamping happens while the view is hidden or being dragged.
        if (visibility == View.VISIBLE && !draggableView.isDragging()) {
            val topLimit = dimension.badgeMargin

            // A collapsed badge is bounded by the badge size, and an expanded one by its measured
            // height: viewHeight 2000, height 400 and badgeMargin 16 give 1584. If the expanded
            // view can't fit between the two margins, it is pinned to the top margin and nothing
            // else is clamped.
            val bottomLimit: Float = if (!(draggableView as ExpandableBadgeView).expanded) {
                (viewHeight - dimension.badgeSize - dimension.badgeMargin)
            } else if ((draggableView as ExpandableBadgeView).height >= viewHeight - 2 * dimension.badgeMargin) {
                (draggableView as ExpandableBadgeView).y = dimension.badgeMargin.toFloat()
                return
            } else {
                (viewHeight - (draggableView as ExpandableBadgeView).height - dimension.badgeMargin.toFloat())
            }
            if ((draggableView as ExpandableBadgeView).y !in topLimit.toFloat()..bottomLimit) {
                (draggableView as ExpandableBadgeView).y = (draggableView as ExpandableBadgeView).y.coerceIn(
                    topLimit.toFloat(), bottomLimit
                )
            }
        }
    }

    override fun onBadgeClick() {
        if (type == 1) {
            // expanded is read before slideMessages flips it, so only a click on an already
            // expanded badge can be tracked.
            if ((draggableView as ExpandableBadgeView).expanded && InAppEvents.shouldTrackExpandedClick(campaign)) {
                InAppEvents.trackClick(context, campaign)
            }
            (draggableView as ExpandableBadgeView).slideMessages()
        } else {
            actionListener.onBadgeClick()
        }
    }

    override fun onBadgeClose() {
        actionListener.onBadgeClose()
    }

    override fun onDirectionChanged() {
        // Takes the opposite of the container's current direction and applies it to the badge
        // view's messages.
        val direction = when (direction) {
            BadgeDirection.LEFT -> BadgeDirection.RIGHT
            BadgeDirection.RIGHT -> BadgeDirection.LEFT
        }
        (draggableView as ExpandableBadgeView).setBadgeDirection(direction)
    }
}
