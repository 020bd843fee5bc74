/*
 * Has the same fields as LearnMapResponseItem2, but both counts are typed as String here.
 */
package com.tw.beltaza.responses.data

data class LearnMapResponseItem(
    val core: String,
    val finished_count: String,
    val keyword: String,
    val total_count: String
)
