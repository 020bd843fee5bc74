package com.tw.beltaza.responses

/**
 * Uses the same code, message and success envelope, with items left untyped as Any.
 */
data class SetQuestionnaireResponse(
    val code: String,
    val items: List<Any>,
    val msg: String,
    val success: Boolean
)
