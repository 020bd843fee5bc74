package com.tw.beltaza.responses.data

import java.io.Serializable

/**
 * Implements java.io.Serializable, so every serialized field must be serializable too, as
 * TopicOption is.
 */
data class Topic(
    val label: String,
    val topic_options: List<TopicOption>,
    val type: String
)
: Serializable
