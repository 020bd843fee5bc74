/*
 * Wraps learn-map entries as a list of lists, so each item is itself a list of entries.
 */
package com.tw.beltaza.responses.classchannel

data class LearnMapResponses2(
    val code: String,
    val items: List<List<LearnMapResponseItem2>>,
    val msg: String,
    val success: Boolean
)
