/*
 * Pairs a finished count with a total count, both kept as strings.
 */
package com.tw.beltaza.responses

data class ProgressInfo(
    val finished_count: String,
    val total_count: String
)
