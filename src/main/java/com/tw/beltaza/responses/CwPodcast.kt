package com.tw.beltaza.responses

data class CwPodcast(
    val article_count: String,
    val audio_count: String,
    val duration: String,
    val id: String,
    val learn_status: String,
    val name: String,
    val video_count: String,
) {
    /**
     * audio_count fills the first two slots, and the fifth slot gets an empty string since this
     * type has no image_url.
     */
    fun toMainPageCommonCourseSet(): MainPageCommonCourseSet {
        return MainPageCommonCourseSet(
            audio_count,
            audio_count,
            duration,
            id,
            "",
            learn_status,
            name,
            video_count
        )
    }
}
