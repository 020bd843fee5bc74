/*
 * Holds a questionnaire's topics in a Serializable data class.
 */
package com.tw.beltaza.responses.data

import java.io.Serializable

data class QuestionnaireResponseItem(
    val topics: List<Topic>
) : Serializable
