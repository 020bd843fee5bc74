/*
 * Supplies the RC environment's event, heartbeat and flag host URLs and cast receiver ID as
 * defaults of a serializable EnvironmentSetting.
 */
package com.normetor.player.common.domain.entity

import kotlinx.serialization.Serializable

/**
 * Each property has a default, so RcEnvironmentSetting() needs no arguments and
 * kotlinx.serialization can decode input that omits any field.
 */
@Serializable
data class RcEnvironmentSetting(
    override val environmentType: EnvironmentType = EnvironmentType.RC,
    override val eventHostUrl: String = "https://api.events.example",
    override val heartbeatEventHostUrl: String = "https://heartbeat.events.example",
    override val flagHostUrl: String = "https://flags.service.example",
    override val castReceiverId: String = "CAST_RECEIVER_APP_ID"
) : EnvironmentSetting
