/*
 * Holds one course set's counts, duration, status, name and image, all as strings.
 */
package com.tw.beltaza.responses

data class CourseSet(
    val article_count: String,
    val audio_count: String,
    val duration: String,
    val id: String,
    val image_url: String,
    val learn_status: String,
    val name: String,
    val video_count: String
)
