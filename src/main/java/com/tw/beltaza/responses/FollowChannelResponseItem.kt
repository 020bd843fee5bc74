/*
 * Holds the followed master channel ids as a list of integers.
 */
package com.tw.beltaza.responses

data class FollowChannelResponseItem(
    val followed_master_channel_ids: List<Int>
)
