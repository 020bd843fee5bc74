/*
 * Callback to which the in-app fetcher posts the repository's ApiResult on the main looper,
 * whether it succeeded or not.
 */
package com.minevel.aiqua.sdk

import com.minevel.aiqua.sdk.model.ApiResult

/**
 * Receives the result of an in-app fetch on the main thread.
 */
internal interface FetchCallback<T> {
    fun onResult(result: ApiResult<T>)
}
