/*
 * Holds one course set entry as an immutable data class whose twenty-one properties drive the
 * generated equals, hashCode, copy and toString.
 */
package com.tw.beltaza.responses

/**
 * Counts, percentages, scores and times are all Strings, so callers must parse them before doing
 * arithmetic.
 */
data class GetCourseSetResponseItem(
    val additional_purchase_status: String,
    val certificate_status: String,
    val certificate_user_count: String,
    val class_object: List<String>,
    val complete_percentage: String,
    val difficulty_name: String,
    val exam_status: String,
    val favorite_status: String,
    val finish_status: String,
    val id: String,
    val image_url: String,
    val info: String,
    val keywords: List<String>,
    val master_channel_title: String,
    val nums: String,
    val opinion_status: String,
    val sales_type: String,
    val score: String,
    val title: String,
    val total_time: String,
    val view_count: String
)
