/*
 * Follows redirects inside the OkHttp chain. Each redirect answer is closed, and the request,
 * pointed at its Location, goes through chain.proceed again. The last response is what reaches the
 * caller.
 */
package com.normetor.player.analytics.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Re-sends a request, with its method and body, to the Location of a redirect that reached the
 * caller unfollowed (OkHttp turns or leaves redirected POSTs), at most MAX_REDIRECTS times.
 */
internal class RedirectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)
        var count = 0
        // After five follows the loop stops, so a sixth redirect answer in a row is returned
        // unfollowed.
        while (response.code in REDIRECT_CODES && count < MAX_REDIRECTS) {
            // A redirect with no Location, or one whose Location can't be resolved against the
            // current url, is returned as it is.
            val location = response.header("Location") ?: break
            val url = request.url.resolve(location) ?: break
            response.close()
            request = request.newBuilder().url(url).build()
            response = chain.proceed(request)
            count++
        }
        return response
    }

    companion object {
        private val REDIRECT_CODES = setOf(301, 302, 303, 307, 308)
        private const val MAX_REDIRECTS = 5
    }
}
