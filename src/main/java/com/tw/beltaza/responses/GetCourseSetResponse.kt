/*
 * Carries a code, message and success flag, plus a list of GetCourseSetResponseItem entries.
 */
package com.tw.beltaza.responses

data class GetCourseSetResponse(
    val code: String,
    val items: List<GetCourseSetResponseItem>,
    val msg: String,
    val success: Boolean
)
