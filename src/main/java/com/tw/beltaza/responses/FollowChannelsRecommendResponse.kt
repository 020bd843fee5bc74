/*
 * Carries a code, message and success flag, plus a list of FollowChannelsRecommendResponseItem
 * entries from the data subpackage.
 */
package com.tw.beltaza.responses

import com.tw.beltaza.responses.data.FollowChannelsRecommendResponseItem

data class FollowChannelsRecommendResponse(
    val code: String,
    val items: List<FollowChannelsRecommendResponseItem>,
    val msg: String,
    val success: Boolean
)
