/*
 * Fills a message view with its drawable, the text and the same text as content description, and
 * sets its top margin. A click on it tracks the campaign and, when killOnDeepLinkClick is set,
 * closes the badge.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.widget.RelativeLayout
import com.minevel.aiqua.sdk.inapp.InAppEvents

internal class MessageBinder(val text: String, val topMargin: Int, val badge: ExpandableBadgeView) {
    fun bindMessage(message: MessageView, drawable: MessageDrawable) {
        message.run {
            setImageDrawable(drawable)
            setText(this@MessageBinder.text)
            contentDescription = this@MessageBinder.text
            (layoutParams as RelativeLayout.LayoutParams).setMargins(0, topMargin, 0, 0)
            setOnClickListener {
                InAppEvents.trackClick(badge.context, badge.campaign)
                if (badge.campaign.optBoolean("killOnDeepLinkClick", false)) {
                    badge.actionListener.onBadgeClose()
                }
            }
        }
    }
}
