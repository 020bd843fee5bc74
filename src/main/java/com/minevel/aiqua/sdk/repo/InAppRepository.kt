/*
 * Fetches in-app message JSON from a fixed endpoint and caches each response under a key hashed
 * from the request URL, with a lifetime of 5 * 60 passed to CacheStorage. fetchInAppMessage runs
 * on the injected dispatcher and holds a mutex across the cache check, the network call and the
 * cache write. It hands the blocking HTTP call to an executor by suspending on a continuation.
 * loadCachedInApp reads the same cache synchronously and asks for stale entries too. Fetch
 * failures come back as ApiResult.Error rather than being thrown.
 */
package com.minevel.aiqua.sdk.repo

import android.net.Uri
import com.minevel.aiqua.sdk.HttpClient
import com.minevel.aiqua.sdk.ResponseHandler
import com.minevel.aiqua.sdk.SdkUtils
import com.minevel.aiqua.sdk.model.ApiResult
import com.minevel.common.CacheStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class InAppRepository(
    private val cacheStorage: CacheStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val httpClient: HttpClient = HttpClient(),
    private val executor: Executor = Executors.newSingleThreadExecutor()
) {
    /**
     * Serializes whole fetch cycles within this instance, so a second identical request waits and
     * can then find the entry the first one just cached.
     */
    private val mutex = Mutex()

    /**
     * Asynchronously fetches In-App messages from the server.
     */
    suspend fun fetchInAppMessage(
        appId: String,
        userId: String,
        pushAllowed: Boolean,
        isExit: Boolean,
        isFirstLaunch: Boolean,
        isBookmarked: Boolean
    ): ApiResult<JSONObject> = withContext(dispatcher) {
        // The same arguments always build the same URL and cache key; isBookmarked is not part of
        // the URL, so bookmarked and normal calls share one entry.
        val requestURL = buildUrl(appId, userId, pushAllowed, isExit, isFirstLaunch)

        mutex.withLock {
            try {
                // Use the cached response unless bookmarked
                if (!isBookmarked) {
                    // Passes allowStale as false here, unlike loadCachedInApp.
                    getCached(requestURL, false)?.let {
                        // A cache hit leaves withContext early with null latency, marking a result
                        // that was not timed over the network.
                        return@withContext ApiResult.Success(it, null)
                    }
                }
                val startTime = System.currentTimeMillis()
                val responseJson = fetchJson(requestURL)
                // Measured in milliseconds, it includes any wait in the executor queue as well as
                // the HTTP call.
                val latency = System.currentTimeMillis() - startTime
                // Only successful fetches reach the cache; an exception skips this step.
                putCached(requestURL, responseJson)
                ApiResult.Success(responseJson, latency)
            } catch (e: Exception) {
                // Cache errors and the exception resumed by FetchTask both end up here.
                ApiResult.Error(e)
            }
        }
    }

    /**
     * Synchronous and lock-free; it returns null when nothing is cached for these arguments.
     */
    fun loadCachedInApp(
        appId: String,
        userId: String,
        pushAllowed: Boolean,
        isExit: Boolean,
        isFirstLaunch: Boolean
    ): ApiResult<JSONObject>? {
        val requestURL = buildUrl(appId, userId, pushAllowed, isExit, isFirstLaunch)
        return getCached(requestURL, true)?.let { cachedJson ->
            ApiResult.Success(cachedJson, null)
        }
    }

    /**
     * With the default single-thread executor, fetches from all callers run one at a time.
     */
    private suspend fun fetchJson(requestURL: URL): JSONObject =
        suspendCoroutine<JSONObject> { cont ->
            executor.execute(FetchTask(cont, this, requestURL))
        }

    private fun cacheKey(requestURL: URL): String {
        // The key is "in_app_" plus the first 8 characters of the URL's SHA-256 hash, so it is at
        // most 15 characters long.
        return CACHE_FILE_PREFIX +
                SdkUtils.sha256Hash(requestURL.toString()).take(8)
    }

    private fun buildUrl(
        appId: String,
        userId: String,
        pushAllowed: Boolean,
        isExit: Boolean,
        isFirstLaunch: Boolean
    ): URL {
        val builder = Uri.parse("https://users.api-host.example/aiq-data").buildUpon()
            .appendQueryParameter("device", "android")
            .appendQueryParameter("appId", appId)
            .appendQueryParameter("userId", userId)
            .appendQueryParameter("inapp", "1")
            .appendQueryParameter("pushNotifications", if (pushAllowed) "1" else "0")

        // exitPush is added only when true, while firstTime is always sent, as 1 or 0.
        if (isExit) {
            builder.appendQueryParameter("exitPush", "1")
        }
        builder.appendQueryParameter("firstTime", if (isFirstLaunch) "1" else "0")

        return URL(builder.toString())
    }

    private fun getCached(requestURL: URL, allowStale: Boolean): JSONObject? {
        return cacheStorage.getJSONObject(cacheKey(requestURL), null, allowStale)
    }

    private fun putCached(requestURL: URL, responseJson: JSONObject) {
        cacheStorage.putJSONObject(cacheKey(requestURL), responseJson, 5 * 60)
    }

    private class FetchTask(
        private val continuation: Continuation<JSONObject>,
        private val repository: InAppRepository,
        private val requestUrl: URL
    ) :
        Runnable {
        /**
         * Runs on the executor thread; each path resumes the continuation exactly once, as
         * suspendCoroutine requires.
         */
        override fun run() {
            try {
                // A new handler is created for each request.
                val responseHandler = ResponseHandler()
                val fetchedJson = repository.httpClient.fetch(
                    requestUrl,
                    responseHandler
                )
                continuation.resume(fetchedJson)
            } catch (e: java.lang.Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    companion object {
        private const val CACHE_FILE_PREFIX = "in_app_"
    }
}
