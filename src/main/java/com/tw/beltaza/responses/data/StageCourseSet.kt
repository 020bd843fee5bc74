/*
 * Describes one course set, keeping every count, the duration and the id as Strings.
 */
package com.tw.beltaza.responses.data

data class StageCourseSet(
    val article_count: String,
    val audio_count: String,
    val duration: String,
    val id: String,
    val image_url: String,
    val learn_status: String,
    val name: String,
    val video_count: String
)
