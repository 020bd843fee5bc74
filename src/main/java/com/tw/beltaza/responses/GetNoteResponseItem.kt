/*
 * Keeps six read-only String fields, so created_at and second stay text and are not parsed here.
 */
package com.tw.beltaza.responses

data class GetNoteResponseItem(
    val created_at: String,
    val highlight_text: String,
    val id: String,
    val note: String,
    val second: String,
    val type: String
)
