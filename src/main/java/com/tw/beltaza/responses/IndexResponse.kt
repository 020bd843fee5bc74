/*
 * Pairs a code, a message and a success flag with IndexResponseItem entries.
 */
package com.tw.beltaza.responses

data class IndexResponse(
    val code: String,
    val items: List<IndexResponseItem>,
    val msg: String,
    val success: Boolean
)
