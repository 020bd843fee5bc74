/*
 * Pairs followed master channel ids, held as Ints, with MainChannel entries.
 */
package com.tw.beltaza.responses

data class GetFollowChannelResponseItem(
    val followed_master_channel_ids: List<Int>,
    val main_channels: List<MainChannel>
)
