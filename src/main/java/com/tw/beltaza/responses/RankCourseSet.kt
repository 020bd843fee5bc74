/*
 * Carries a course set's id, name, type, duration and media counts as strings.
 */
package com.tw.beltaza.responses

data class RankCourseSet(
    val article_count: String,
    val audio_count: String,
    val duration: String,
    val id: String,
    val name: String,
    val type: String,
    val video_count: String
)
