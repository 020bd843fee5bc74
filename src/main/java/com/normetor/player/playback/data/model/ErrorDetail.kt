/*
 * One entry in an error reply's details list; ErrorParser reads only the first reason.
 */
package com.normetor.player.playback.data.model

data class ErrorDetail(
    val reason: String
)
