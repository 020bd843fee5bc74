/*
 * Turns a campaign's JSON into the badge's side and analytics events, all logged through the
 * Coordinator singleton of the given context. The view code calls these on its taps and drags,
 * passing the notification id read from the campaign.
 */
package com.minevel.aiqua.sdk.inapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.minevel.aiqua.sdk.Coordinator
import com.minevel.aiqua.sdk.LogLevel
import com.minevel.aiqua.sdk.SdkUtils
import com.minevel.aiqua.sdk.inapp.ui.BadgeDirection
import org.json.JSONObject

/**
 * The badge's side and the events of the badge's clicks, toggles and closes.
 */
internal object InAppEvents {
    /** "badge": {"align": "topLeft"} docks the badge left, anything else right. */
    fun directionOf(campaign: JSONObject): BadgeDirection =
        if (campaign.optJSONObject("badge")?.optString("align") == "topLeft") BadgeDirection.LEFT else BadgeDirection.RIGHT

    /** A tap on the expanded badge is a click only when the campaign has somewhere to go. */
    fun shouldTrackExpandedClick(campaign: JSONObject): Boolean = campaign.optString("deepLink").isNotEmpty()

    /** Logs qg_inapp_clicked, keeps the id for click attribution and opens the deep link. */
    fun trackClick(context: Context, campaign: JSONObject) {
        // optLong gives 0 when the campaign has no notificationId, and that 0 is still logged and
        // stored.
        val notificationId = campaign.optLong("notificationId")
        val params = JSONObject().put("notificationId", notificationId)
        // qgTag is sent only when it is present and non-empty.
        campaign.optString("qgTag").takeIf { it.isNotEmpty() }?.let { params.put("qgTag", it) }
        val coordinator = Coordinator.getInstance(context)
        coordinator.logEventWithParams("qg_inapp_clicked", params)
        // Stored before the deep link check, so a click without a link is still attributed.
        coordinator.storeNotificationId("lastClickNotification", notificationId)
        val deepLink = campaign.optString("deepLink")
        if (deepLink.isEmpty()) return
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an Activity,
        // such as the application context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // Payload extras and the launch share one try, so a bad payload or no activity for the
            // link is only logged; the click event has already been sent.
            campaign.optJSONObject("qgPayload")?.let { intent.putExtras(SdkUtils.jsonToBundle(it)) }
            context.startActivity(intent)
        } catch (e: Exception) {
            SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "Exception `%s`", e)
        }
    }

    /** The badge was dropped on the delete button. */
    fun logBadgeClosed(context: Context, notificationId: Long) {
        // Same event as trackClose, told apart only by the state "deleted".
        log(context, "qg_inapp_closed", JSONObject().put("notificationId", notificationId).put("state", "deleted"))
    }

    /** The badge's close button was tapped. */
    fun trackClose(context: Context, notificationId: Long) {
        log(context, "qg_inapp_closed", JSONObject().put("notificationId", notificationId))
    }

    /**
     * state is logged as given; nothing here checks its value.
     */
    fun trackToggle(context: Context, notificationId: Long, state: String) {
        log(context, "qg_inapp_toggled", JSONObject().put("notificationId", notificationId).put("state", state))
    }

    private fun log(context: Context, eventName: String, params: JSONObject) {
        Coordinator.getInstance(context).logEventWithParams(eventName, params)
    }
}
