/*
 * Wraps questionnaire items with a success flag, code and message, and is declared Serializable.
 */
package com.tw.beltaza.responses

import com.tw.beltaza.responses.data.QuestionnaireResponseItem
import java.io.Serializable

data class QuestionnaireResponse(
    val code: String,
    val items: List<QuestionnaireResponseItem>,
    val msg: String,
    val success: Boolean
) : Serializable
