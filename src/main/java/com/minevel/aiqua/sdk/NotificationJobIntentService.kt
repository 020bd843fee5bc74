/*
 * Runs on JobIntentService's background thread for each enqueued "QG" intent. The payload JSON is
 * parsed and each notificationId is accepted once per process. A push is dropped when its quiet
 * hours are active now; otherwise it is shown and its id is stored as the last notification. The
 * "dp" flag and the NotificationStore are updated next, and the store only when push storage is
 * enabled.
 */
package com.minevel.aiqua.sdk

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.minevel.aiqua.sdk.notification.BlockState
import com.minevel.aiqua.sdk.notification.QuietHours
import com.minevel.aiqua.sdk.notification.QuietHoursException
import com.minevel.aiqua.sdk.notifications.NotificationChannelHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Shows the SDK's pushes (action "QG", extra "message" holding the payload JSON): each
 * notificationId once, not inside the payload's quiet hours, kept in the NotificationStore when
 * storage is enabled and remembered for event attribution.
 */
class NotificationJobIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        if (intent.action != "QG") return
        val payload = try {
            // A missing "message" extra makes the elvis return leave onHandleWork, the same as an
            // unparseable one.
            JSONObject(intent.getStringExtra("message") ?: return)
        } catch (e: JSONException) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Invalid push payload: %s", e)
            return
        }
        // An absent notificationId reads as 0.
        val notificationId = payload.optLong("notificationId", 0L)
        synchronized(handledIds) {
            // The id is marked before the quiet-hours check, so a blocked push is also ignored if
            // it is delivered again. The set is static and in memory only, and is emptied only by
            // resetState or a new process.
            if (!handledIds.add(notificationId)) return
        }
        if (blockState(payload, System.currentTimeMillis()) == BlockState.BLOCK) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Push %s blocked by quiet hours", notificationId)
            return
        }
        show(payload, notificationId)
        Coordinator.getInstance(this).storeNotificationId("lastNotification", notificationId)
        if (payload.optBoolean("dp")) {
            SdkUtils.putLongPref("dp", notificationId, this)
        }
        if (SdkUtils.getBooleanPreference(this, "pushNotificationStorageEnabled", false)) {
            NotificationStore.add(this, payload)
        }
    }

    private fun blockState(payload: JSONObject, now: Long): BlockState {
        // Only BLOCK stops a push: no quietHours object gives UNSPECIFIED, and a
        // QuietHoursException from parsing or checking gives INVALID, and both are shown.
        val quietHours = payload.optJSONObject("quietHours") ?: return BlockState.UNSPECIFIED
        return try {
            if (QuietHours.parse(quietHours).isActiveAt(now)) BlockState.BLOCK else BlockState.ALLOW
        } catch (e: QuietHoursException) {
            BlockState.INVALID
        }
    }

    private fun show(payload: JSONObject, notificationId: Long) {
        val deepLink = payload.optString("deepLink")
        val target = if (deepLink.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        } else {
            // Without a deep link the app's launch intent is opened, or an empty Intent when the
            // package has none.
            packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        }
        // NEW_TASK is needed because the activity is started from outside any activity's task.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is the low 32 bits of the id: 4294967297 becomes 1, the same as id 1,
        // and with FLAG_UPDATE_CURRENT the later push replaces that PendingIntent's intent.
        // FLAG_IMMUTABLE is required on newer Android versions.
        val contentIntent = PendingIntent.getActivity(this, notificationId.toInt(), target,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // An application icon of 0 means none is set, which is replaced by a system icon because a
        // notification needs a small icon.
        val icon = applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info
        val notification = NotificationCompat.Builder(this, NotificationChannelHelper.CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(payload.optString("title"))
            .setContentText(payload.optString("message"))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifying with an id already showing replaces that notification, and it uses the same
        // truncated id as the request code.
        manager.notify(notificationId.toInt(), notification)
    }

    companion object {
        private const val TAG = "NotificationJob"
        /** The job id the app's FCM service uses for this class too. */
        private const val JOB_ID = 1000
        private val handledIds = HashSet<Long>()

        @JvmStatic
        fun enqueue(context: Context, intent: Intent) {
            // JobIntentService requires the same job id for every enqueue of one service class.
            enqueueWork(context, NotificationJobIntentService::class.java, JOB_ID, intent)
        }

        @JvmStatic
        fun resetState() {
            // Clears the handled ids, so a repeated notificationId is shown again after this.
            synchronized(handledIds) { handledIds.clear() }
        }
    }
}
