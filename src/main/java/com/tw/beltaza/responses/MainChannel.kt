/*
 * Pairs a channel name with its list of master channels.
 */
package com.tw.beltaza.responses

import com.tw.beltaza.responses.data.MasterChannel

data class MainChannel(
    val master_channels: List<MasterChannel>,
    val name: String
)
