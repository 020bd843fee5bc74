/*
 * Holds a learn map response: code, message, success flag and the items list.
 */
package com.tw.beltaza.responses

import com.tw.beltaza.responses.data.LearnMapResponseItem

data class LearnMapResponses(
    val code: String,
    val items: List<LearnMapResponseItem>,
    val msg: String,
    val success: Boolean
)
