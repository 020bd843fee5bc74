/*
 * Uses the same code, message and success envelope as the questionnaire response, but around
 * status items, and is declared Serializable.
 */
package com.tw.beltaza.responses

import com.tw.beltaza.responses.data.QuestionnaireStatusResponseItem
import java.io.Serializable

data class QuestionnaireStatusResponse(
    val code: String,
    val items: List<QuestionnaireStatusResponseItem>,
    val msg: String,
    val success: Boolean
) : Serializable
