/*
 * Wraps GetNoteResponseItem entries with a code, a message and a success flag.
 */
package com.tw.beltaza.responses

data class GetNoteResponse(
    val code: String,
    val items: List<GetNoteResponseItem>,
    val msg: String,
    val success: Boolean
)
