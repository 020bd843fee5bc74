/*
 * Holds a reply's code, message and success flag, plus a list of state items.
 */
package com.tw.beltaza.responses

data class UpdateLearnPlanStateResponse(
    val code: String,
    val items: List<UpdateLearnPlanStateResponseItem>,
    val msg: String,
    val success: Boolean
)
