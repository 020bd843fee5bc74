/*
 * Wraps a single event id string as an immutable data class.
 */
package com.normetor.player.analytics.domain.entity.reponse

data class EventEntity(
    val eventId: String
)
