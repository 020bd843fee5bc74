/*
 * Describes one plan stage: its stage value, three presentation texts, an is_stage_done flag typed
 * as String, and the list of StageCourseSet entries.
 */
package com.tw.beltaza.responses.data

data class LearnPlanCourseSetResponseItem(
    val future_role_presentation_text: String,
    val improvement_presentation_text: String,
    val is_stage_done: String,
    val purpose_presentation_text: String,
    val stage: String,
    val stage_course_sets: List<StageCourseSet>
)
