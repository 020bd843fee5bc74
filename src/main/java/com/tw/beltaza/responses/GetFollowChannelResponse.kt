/*
 * Wraps followed-channel items with a status code, message and success flag.
 */
package com.tw.beltaza.responses

data class GetFollowChannelResponse(
    val code: String,
    val items: List<GetFollowChannelResponseItem>,
    val msg: String,
    val success: Boolean
)
