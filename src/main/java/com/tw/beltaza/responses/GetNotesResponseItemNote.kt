/*
 * Has the same six String fields as GetNoteResponseItem but is a separate type, so neither
 * converts into the other.
 */
package com.tw.beltaza.responses

data class GetNotesResponseItemNote(
    val created_at: String,
    val highlight_text: String,
    val id: String,
    val note: String,
    val second: String,
    val type: String
)
