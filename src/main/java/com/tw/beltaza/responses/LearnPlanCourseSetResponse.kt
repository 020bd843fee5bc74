/*
 * Holds learn plan course set items along with the response's code, message and success flag.
 */
package com.tw.beltaza.responses

import com.tw.beltaza.responses.data.LearnPlanCourseSetResponseItem

data class LearnPlanCourseSetResponse(
    val code: String,
    val items: List<LearnPlanCourseSetResponseItem>,
    val msg: String,
    val success: Boolean
)
