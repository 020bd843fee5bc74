/*
 * Holds one banner entry's fields, each kept as a string.
 */
package com.tw.beltaza.responses

data class Banner(
    val course_type: String,
    val id: String,
    val image_url: String,
    val title: String,
    val type: String,
    val url: String
)
