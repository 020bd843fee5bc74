/*
 * Inflates the badge layout and fills the badge image. For campaign type 1 it also builds two
 * copies of one text message, a left and a right one, plus optional close buttons for them. The
 * expanded flag and the inherited direction decide which copy can be visible: slideMessages
 * animates the copy on the direction side in or out and snaps the other to its collapsed pose,
 * while setBadgeDirection switches sides without animation. Opens, closes and clicks are reported
 * through InAppEvents and the action listener given to the constructor, and other types show only
 * the badge and an optional close button.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.minevel.aiqua.sdk.inapp.ActionListener
import com.minevel.aiqua.sdk.inapp.InAppEvents
import com.minevel.aiqua.sdk.inapp.InAppException
import com.syleza.qg.R
import org.json.JSONObject
import kotlin.math.max

internal class ExpandableBadgeView @Throws(InAppException::class) constructor(context: Context, campaign: JSONObject, expanded: Boolean, direction: BadgeDirection, actionListener: ActionListener, dragListener: DraggableView.DragListener) :
    DraggableView(context, campaign, direction, actionListener, dragListener) {

    /**
     * Within this class only toggleMessages changes it after construction, and both
     * setBadgeDirection and toggleMessages read it.
     */
    var expanded: Boolean
    private val type: Int
    override val badgeView: AppCompatImageView
    private val leftMessage: MessageView?
    private val rightMessage: MessageView?
    private val leftCloseButton: CloseButton?
    private val rightCloseButton: CloseButton?
    private val messageHeight: Int
    private val badgeCloseButton: CloseButton?
    val messageWidth: Int

    init {
        this.expanded = expanded
        this.type = campaign.optInt("type", -1)
        clipChildren = false
        clipToPadding = false
        inflate(context, R.layout.inapp_badge, this)
        // The !! throws if the inflated layout has no badgeView.
        badgeView = findViewById<AppCompatImageView>(R.id.badgeView)!!
        setBadgeView(campaign)

        // The field is assigned before bindCloseButton runs because that method reads the field
        // rather than taking a parameter.
        if (campaign.optBoolean("badgeCloseButton", false)) {
            badgeCloseButton = findViewById(R.id.badgeCloseButton)
            bindCloseButton()
        } else {
            badgeCloseButton = null
        }

        if (type == 1) {
            // Both message views start hidden, and createMessages below reads these fields, so
            // they must be assigned first.
            leftMessage = findViewById(R.id.leftMessage)
            leftMessage!!.visibility = View.INVISIBLE
            rightMessage = findViewById(R.id.rightMessage)
            rightMessage!!.visibility = View.INVISIBLE
            val mDrawable = createMessages()
            if (mDrawable != null) {
                // The size is taken from the left drawable only and is used for the right message
                // too.
                messageHeight = mDrawable.intrinsicHeight
                messageWidth = mDrawable.intrinsicWidth
            } else {
                messageHeight = 0
                messageWidth = messageHeight
            }

            // Message close buttons only collapse the messages through slideMessages and don't
            // dismiss the badge.
            if (campaign.optBoolean("creativeCloseButton", false)) {
                leftCloseButton = findViewById(R.id.leftMsgCloseButton)
                leftCloseButton!!.visibility = View.INVISIBLE
                rightCloseButton = findViewById(R.id.rightMsgCloseButton)
                rightCloseButton!!.visibility = View.INVISIBLE
                leftCloseButton.run {
                    setDrawable(true)
                    setOnClickListener { slideMessages() };
                }
                rightCloseButton.run {
                    setDrawable(true)
                    setOnClickListener { slideMessages() };
                }
            } else {
                leftCloseButton = null
                rightCloseButton = null
            }

            // Shows the direction-side message at once, without animation.
            if (expanded) {
                setBadgeDirection(direction)
            }
        } else {
            leftMessage = null
            rightMessage = null
            leftCloseButton = null
            rightCloseButton = null
            messageHeight = 0
            messageWidth = 0
        }
    }

    /**
     * Passing 0 for both specs means UNSPECIFIED with size 0, so the view measures to its content
     * whatever the parent allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(0, 0)
    }

    fun setBadgeDirection(direction: BadgeDirection) {
        this.direction = direction
        // The direction is stored for every type, but only type 1 has messages to switch.
        if (type != 1) return

        // Only the side matching direction can be visible, and only while expanded. The opposite
        // side is always hidden.
        when (direction) {
            BadgeDirection.LEFT -> {
                if (expanded) {
                    leftMessage?.visibility = View.VISIBLE
                    leftCloseButton?.visibility = View.VISIBLE
                } else {
                    leftMessage?.visibility = View.INVISIBLE
                    leftCloseButton?.visibility = View.INVISIBLE
                }
                rightMessage?.visibility = View.INVISIBLE
                rightCloseButton?.visibility = View.INVISIBLE
            }
            BadgeDirection.RIGHT -> {
                leftMessage?.visibility = View.INVISIBLE
                leftCloseButton?.visibility = View.INVISIBLE
                if (expanded) {
                    rightMessage?.visibility = View.VISIBLE
                    rightCloseButton?.visibility = View.VISIBLE
                } else {
                    rightMessage?.visibility = View.INVISIBLE
                    rightCloseButton?.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun onCloseButtonClick(closeButton: CloseButton, badge: ExpandableBadgeView, v: View) {
        // Tracks the close under the badge's notificationId, then asks the listener to close the
        // badge.
        InAppEvents.trackClose(closeButton.context, badge.notificationId)
        badge.actionListener.onBadgeClose()
    }

    // Messages
    fun slideMessages() {
        if (type != 1) return

        // The slide distance is a third of the message width, negative toward the left:
        // messageWidth 300 gives -100 for LEFT and 100 for RIGHT.
        if (leftMessage != null && rightMessage != null) {
            when (direction) {
                BadgeDirection.LEFT -> toggleMessages(leftMessage, rightMessage, leftCloseButton, rightCloseButton, -messageWidth.toFloat() / 3)
                BadgeDirection.RIGHT -> toggleMessages(rightMessage, leftMessage, rightCloseButton, leftCloseButton, messageWidth.toFloat() / 3)
            }
            // Raising the badge puts it back above the messages, and the badge close button, when
            // shown, is raised above the badge.
            badgeView.bringToFront()
            if (badgeCloseButton?.visibility == View.VISIBLE) {
                badgeCloseButton?.bringToFront()
            }
        }
    }

    private fun bindCloseButton(): CloseButton? {
        // Returns null when the campaign has no badge close button. Otherwise the button gets the
        // shadowed icon and becomes visible.
        if (badgeCloseButton == null) return null
        badgeCloseButton.run {
            setDrawable(true)
            setOnClickListener { v -> onCloseButtonClick(this, this@ExpandableBadgeView, v) }
            visibility = View.VISIBLE
        }
        return badgeCloseButton
    }

    private fun createMessages(): MessageDrawable? {
        if (type != 1) return null

        val screenWidth = resources.displayMetrics.widthPixels
        // The widest message that fits beside the badge on screen, for example 1080 - 16 - 56 - 8
        // - 8 = 992 pixels.
        val maxMessageWidth = screenWidth - dimension.badgeMargin - dimension.badgeSize -
                dimension.messageStartMargin - dimension.messageEndMargin
        val text = campaign.optString("text", "")
        val leftDrawable = MessageDrawable(context, text, maxMessageWidth, BadgeDirection.LEFT)
        val rightDrawable = MessageDrawable(context, text, maxMessageWidth, BadgeDirection.RIGHT)
        // Centres a message shorter than the badge vertically: badgeSize 56 and height 40 give 8,
        // and a taller message gets 0.
        val topMargin = (max((dimension.badgeSize.toInt() - leftDrawable.intrinsicHeight), 0)) / 2
        val messageBinder = MessageBinder(text, topMargin, this)
        if (leftMessage != null) messageBinder.bindMessage(leftMessage, leftDrawable)
        if (rightMessage != null) messageBinder.bindMessage(rightMessage, rightDrawable)
        // Only the left drawable is returned, and the caller reads the message size from it.
        return leftDrawable
    }

    private fun toggleMessages(showing: MessageView?, hiding: MessageView?, showingCloseButton: CloseButton?,
                                           hidingCloseButton: CloseButton?, displacement: Float) {
        // On collapse, the visible side animates out while the other snaps to its collapsed pose.
        // Close buttons move only when both exist, and their vertical offset is always 0.
        if (expanded) {
            collapseView(showing, displacement, true)
            setCollapsedState(hiding, -displacement, true)
            if (showingCloseButton != null && hidingCloseButton != null) {
                collapseView(showingCloseButton, displacement, false)
                setCollapsedState(hidingCloseButton, -displacement, false)
            }
            InAppEvents.trackToggle(context, notificationId, "close")
            // With killOnCollapse set, the listener is asked to close the badge after the collapse
            // is tracked.
            if (campaign.optBoolean("killOnCollapse", false)) {
                actionListener.onBadgeClose()
            }
            expanded = false
        } else {
            // On expand, the direction side animates from its collapsed pose to rest, and the
            // other side is reset to rest without changing its visibility.
            expandView(showing, displacement, true)
            resetView(hiding)
            if (showingCloseButton != null && hidingCloseButton != null) {
                expandView(showingCloseButton, displacement, false)
                resetView(hidingCloseButton)
            }
            InAppEvents.trackToggle(context, notificationId, "open")
            expanded = true
        }
    }

    private fun collapseView(view: View?, translationX: Float, translationY: Boolean) {
        if (view == null) return
        view.visibility = View.VISIBLE
        // Resetting first makes the animation start from the full-size pose, even if the view was
        // left collapsed or mid-animation.
        resetView(view)
        // A message taller than the badge also drifts upward: badgeSize 56 and messageHeight 96
        // give (56 - 96) / 4 = -10.
        val yTarget = if (translationY && messageHeight > dimension.badgeSize) (dimension.badgeSize - messageHeight)/4 else 0f
        view.animate().run {
            alpha(0.3f)
            translationX(translationX)
            translationY(yTarget)
            scaleX(0.5f)
            scaleY(0.5f)
            setDuration(200)
            // The view turns INVISIBLE only once the 200 ms animation ends.
            withEndAction { hideView(view) }
            setInterpolator(AccelerateInterpolator(1f))
            start()
        }
    }

    private fun hideView(view: View?) {
        if (view == null) return
        view.visibility = View.INVISIBLE
    }

    private fun resetView(view: View?): View? {
        if (view == null) return null
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        return view
    }

    private fun expandView(view: View?, translationX: Float, translationY: Boolean) {
        if (view == null) return
        view.visibility = View.VISIBLE
        // Starts from the exact pose collapseView ends at, then animates back to rest over 200 ms.
        setCollapsedState(view, translationX, translationY)
        view.animate().run {
            alpha(1f)
            translationX(0f)
            translationY(0f)
            scaleX(1f)
            scaleY(1f)
            setDuration(200)
            setInterpolator(DecelerateInterpolator(1f))
            start()
        }
    }

    private fun setCollapsedState(view: View?, translationX: Float, translationY: Boolean) {
        if (view == null) return
        // Applies the same y offset as collapseView, instantly, and leaves visibility unchanged.
        val yTarget = if (translationY && messageHeight > dimension.badgeSize) (dimension.badgeSize - messageHeight)/4 else 0f
        view.alpha = 0.3f
        view.translationX = translationX
        view.translationY = yTarget
        view.scaleX = 0.5f
        view.scaleY = 0.5f
    }
}
