/*
 * Pairs a code, a message and a success flag with GetNotesResponseItem entries.
 */
package com.tw.beltaza.responses

data class GetNotesResponse(
    val code: String,
    val items: List<GetNotesResponseItem>,
    val msg: String,
    val success: Boolean
)
