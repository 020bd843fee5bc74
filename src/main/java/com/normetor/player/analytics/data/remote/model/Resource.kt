/*
 * Models a request's state: still processing, succeeded with data, or failed with message.
 */
package com.normetor.player.analytics.data.remote.model

sealed class Resource<out T> {
    data object Processing : Resource<Nothing>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val errorMessage: String) : Resource<Nothing>()
}
