package com.tw.beltaza.responses

/**
 * A course set the member is learning (index progress_course_sets): the CourseSet summary with its
 * progress.
 */
data class ProgressCourseSet(
    val article_count: String,
    val audio_count: String,
    val duration: String,
    val id: String,
    val image_url: String,
    val learn_status: String,
    val name: String,
    val video_count: String,
    val progress_info: ProgressInfo
)
