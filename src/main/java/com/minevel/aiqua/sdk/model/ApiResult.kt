/*
 * Wraps a call outcome as data with optional latency, or as an exception.
 */
package com.minevel.aiqua.sdk.model

internal sealed class ApiResult<out R> {
    data class Success<out T>(val data: T, val latency: Long?) : ApiResult<T>()
    data class Error(val exception: Exception) : ApiResult<Nothing>()
}
