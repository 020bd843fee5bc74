/*
 * Holds the stage environment's default settings, meaning the event, heartbeat and flag host URLs
 * and the cast receiver ID, as an EnvironmentSetting implementation.
 */
package com.normetor.player.common.domain.entity

import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization, any field missing from the input decodes to the default shown here,
 * so a partial payload still yields a complete stage setting.
 */
@Serializable
internal data class StageEnvironmentSetting(
    override val environmentType: EnvironmentType = EnvironmentType.STAGE,
    override val eventHostUrl: String = "https://api.stage-events.example",
    override val heartbeatEventHostUrl: String = "https://heartbeat.stage-events.example",
    override val flagHostUrl: String = "https://flags.stage-platform.example",
    override val castReceiverId: String = "CAST_RECEIVER_ID",
): EnvironmentSetting
