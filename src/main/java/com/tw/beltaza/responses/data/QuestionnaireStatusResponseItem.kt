/*
 * Pairs a tag_id with its questionnaire status, which can be reassigned.
 */
package com.tw.beltaza.responses.data

data class QuestionnaireStatusResponseItem(
    var questionnaire_status: String,
    val tag_id: String
)
