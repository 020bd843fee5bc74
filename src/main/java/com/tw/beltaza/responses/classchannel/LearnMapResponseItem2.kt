/*
 * Describes one learn-map entry whose finished and total counts are typed as Int.
 */
package com.tw.beltaza.responses.classchannel

data class LearnMapResponseItem2(
    val core: String,
    val finished_count: Int,
    val keyword: String,
    val total_count: Int
)
