/*
 * Carries one course's id, name, image, duration and media counts, all as strings.
 */
package com.tw.beltaza.responses

data class PromoCourse(
    val article_count: String,
    val audio_count: String,
    val duration: String,
    val id: String,
    val image_url: String,
    val name: String,
    val video_count: String
)
