/*
 * Serializable topic option whose mutable isSelect flag defaults to false.
 */
package com.tw.beltaza.responses.data

import java.io.Serializable

data class TopicOption(
    val label: String,
    val presentation_text: String,
    val value: String,
    var isSelect:Boolean = false
) : Serializable
