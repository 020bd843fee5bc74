/*
 * Same shape as EventEntity: a data class holding only an event id.
 */
package com.normetor.player.analytics.domain.entity.reponse

data class HeartBeatEntity(
    val eventId: String
)
