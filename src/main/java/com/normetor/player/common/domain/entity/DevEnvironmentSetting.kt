/*
 * Supplies the DEV environment's event, heartbeat and flag hosts and cast receiver id as defaults,
 * so a no-argument instance is the DEV configuration.
 */
package com.normetor.player.common.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class DevEnvironmentSetting(
    override val environmentType: EnvironmentType = EnvironmentType.DEV,
    override val eventHostUrl: String = "https://events-dev.example",
    override val heartbeatEventHostUrl: String = "https://pulse-dev.example",
    override val flagHostUrl: String = "https://toggles-dev.example",
    override val castReceiverId: String = "CAST_RECEIVER_APP_ID"
) : EnvironmentSetting
