/*
 * Holds one course set's summary, with every count, the duration and the learning status kept as
 * Strings rather than numbers.
 */
package com.tw.beltaza.responses

data class EsgCourseSet(
    val article_count: String,
    val audio_count: String,
    val duration: String,
    val id: String,
    val image_url: String,
    val learn_status: String,
    val name: String,
    val video_count: String
)
