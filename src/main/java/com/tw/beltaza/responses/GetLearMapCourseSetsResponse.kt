/*
 * Holds a reply made of a code, a message, a success flag and GetLearMapCourseSetsItem entries.
 */
package com.tw.beltaza.responses

data class GetLearMapCourseSetsResponse(
    val code: String,
    val items: List<GetLearMapCourseSetsItem>,
    val msg: String,
    val success: Boolean
)
