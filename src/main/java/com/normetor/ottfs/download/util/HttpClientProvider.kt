/*
 * The client is built on the first read of client and then reused, so its connection pool is
 * shared; lazy's default mode synchronizes that first build across threads.
 */
package com.normetor.ottfs.download.util

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * One OkHttp client shared by the offline downloader for manifests and segments.
 */
object HttpClientProvider {
    private const val TIMEOUT_SECONDS = 30L

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }
}
