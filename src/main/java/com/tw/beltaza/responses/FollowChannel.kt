/*
 * Pairs a channel's id, name and course sets with a mutable isSelected flag that starts false.
 */
package com.tw.beltaza.responses

data class FollowChannel(
    val follow_channel_course_sets: List<MainPageCommonCourseSet>,
    val id: String,
    val name: String,
    var isSelected: Boolean = false
)
