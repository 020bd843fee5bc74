/*
 * Runs in-app campaign fetches for the process through one shared instance. The preferences, the
 * user id and the notification permission are read on the calling thread, then the request runs in
 * a coroutine on the IO dispatcher. A successful response stores its exitPush and updates
 * InAppManager's campaigns, and the result is then posted to the optional callback on the main
 * thread.
 */
package com.minevel.aiqua.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.minevel.aiqua.sdk.model.ApiResult
import com.minevel.aiqua.sdk.repo.InAppPrefs
import com.minevel.aiqua.sdk.repo.InAppRepository
import com.minevel.common.CacheStorage
import com.minevel.common.json.optObjectList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Fetches the in-app campaigns through InAppRepository and hands them to InAppManager; the first
 * exit push that comes with them is kept under "fep".
 */
internal class InAppFetcher private constructor(private val application: Application) {
    private val repository = InAppRepository(CacheStorage(application))
    /**
     * SupervisorJob keeps one failed fetch coroutine from cancelling the scope, so later fetches
     * can still be launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun fetchInApps(bookmarked: Boolean) {
        fetch(bookmarked, null)
    }

    fun fetch(bookmarked: Boolean, callback: FetchCallback<JSONObject>?) {
        val appId = SdkUtils.getStringPreference(application, "appId")
        // getUserId creates and stores a random id when none exists yet, so this never gives an
        // empty user id.
        val userId = SdkUtils.getUserId(application).toString()
        val pushAllowed = NotificationManagerCompat.from(application).areNotificationsEnabled()
        // When "fal" has never been stored, the request is sent as an exit with isExit true.
        val isExit = SdkUtils.getBooleanPreference(application, "fal", true)
        // This is the negation of the stored match flag: isFirstLaunch stays true until InAppPrefs
        // records that a first-launch in-app matched.
        val isFirstLaunch = !InAppPrefs(application).isFirstLaunchInAppMatched()
        scope.launch {
            val result = repository.fetchInAppMessage(appId, userId, pushAllowed, isExit, isFirstLaunch, bookmarked)
            if (result is ApiResult.Success) {
                try {
                    result.data.optJSONObject("exitPush")?.let {
                        // Each successful response that carries exitPush overwrites "fep" with
                        // that object's JSON text.
                        SdkUtils.putStringPref("fep", it.toString(), application)
                    }
                    InAppManager.getInstance(application).updateCampaigns(result.data.optObjectList("inApps"))
                } catch (e: Exception) {
                    SdkUtils.logException(e, "InAppFetcher", "Invalid in-app response")
                }
            }
            if (callback != null) {
                // Posting to the main looper lets callers touch views in onResult.
                mainHandler.post { callback.onResult(result) }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: InAppFetcher? = null

        @JvmStatic
        fun getInstance(application: Application): InAppFetcher {
            // Double-checked locking on the volatile field builds only one instance; the
            // Application passed first is the one kept.
            return instance ?: synchronized(this) {
                instance ?: InAppFetcher(application).also { instance = it }
            }
        }
    }
}
