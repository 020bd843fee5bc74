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
     * article_count and audio_count fill the first two slots, and the fifth slot gets an empty string since this
     * type has no image_url.
     */
    fun toMainPageCommonCourseSet(): MainPageCommonCourseSet {
        return MainPageCommonCourseSet(
            article_count,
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
