package com.tw.beltaza.responses.data

/**
 * Holds a questionnaire as its list of topics. Only topics is compared in equality and hashing, so
 * two responses with equal topic lists are equal.
 */
data class QuestionnaireResponseItem(
    val topics: List<Topic>
)
