/*
 * Carries a code, message and success flag, plus items that each list followed master channel ids.
 */
package com.tw.beltaza.responses

data class FollowChannelResponse(
    val code: String,
    val items: List<FollowChannelResponseItem>,
    val msg: String,
    val success: Boolean
)
