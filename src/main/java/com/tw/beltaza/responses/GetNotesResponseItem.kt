/*
 * Groups GetNotesResponseItemNote entries with a total held as a String, which nothing here
 * compares against the list size.
 */
package com.tw.beltaza.responses

data class GetNotesResponseItem(
    val notes: List<GetNotesResponseItemNote>,
    val total: String
)
