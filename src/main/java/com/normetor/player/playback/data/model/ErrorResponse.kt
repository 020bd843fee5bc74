/*
 * Error body shape that JsonUtil parses; ErrorParser reads its code and its details list.
 */
package com.normetor.player.playback.data.model

data class ErrorResponse(
    val code: Int,
    val message: String,
    val details: List<ErrorDetail>
)
