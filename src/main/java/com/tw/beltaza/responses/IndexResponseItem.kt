package com.tw.beltaza.responses

/**
 * Payload of the index response, one list per home page section. elective_tasks and required_tasks
 * share RequiredTask; new_courses and rank_course_sets share CourseSet.
 */
data class IndexResponseItem(
    val banners: List<Banner>,
    val cw_podcasts: List<CwPodcast>,
    val elective_tasks: List<RequiredTask>,
    val esg_course_sets: List<MainPageCommonCourseSet>,
    val follow_channels: List<FollowChannel>,
    val mastercheers_course_sets: List<MainPageCommonCourseSet>,
    val new_courses: List<CourseSet>,
    val progress_course_sets: List<ProgressCourseSet>,
    val promo_course_list: List<MainPageCommonCourseSet>,
    val rank_course_sets: List<CourseSet>,
    val required_tasks: List<RequiredTask>
)
