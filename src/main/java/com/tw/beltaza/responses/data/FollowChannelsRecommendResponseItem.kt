/*
 * Pairs followed channel ids, typed Int, with MasterChannel entries whose ids are typed String.
 */
package com.tw.beltaza.responses.data

data class FollowChannelsRecommendResponseItem(
    val followed_master_channel_ids: List<Int>,
    val master_channels: List<MasterChannel>
)
