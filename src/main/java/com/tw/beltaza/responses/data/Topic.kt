package com.tw.beltaza.responses.data

import java.io.Serializable

/**
 * Implements java.io.Serializable, so every serialized field must be serializable too. Its list
 * holds TopicOption, which does not implement Serializable.
 */
data class Topic(
    val label: String,
    val topic_options: List<TopicOption>,
    val type: String
)
: Serializable
