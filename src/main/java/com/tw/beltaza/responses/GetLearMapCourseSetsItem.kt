/*
 * Groups StageCourseSet entries with ProgressInfo records and a String total.
 */
package com.tw.beltaza.responses

import com.tw.beltaza.responses.data.StageCourseSet

data class GetLearMapCourseSetsItem(
    val course_sets: List<StageCourseSet>,
    val progress_info: List<ProgressInfo>,
    val total: String
)
