/*
 * Describes one course set used in three index response lists; its counts, duration and learn
 * status are all Strings.
 */
package com.tw.beltaza.responses

data class MainPageCommonCourseSet(
    val article_count: String,
    val audio_count: String,
    val duration: String,
    val id: String,
    val image_url: String,
    val learn_status: String,
    val name: String,
    val video_count: String
)
