/*
 * Holds QA event, heartbeat and flag host URLs plus a cast receiver id as a serializable
 * EnvironmentSetting, each with a default.
 */
package com.normetor.player.common.domain.entity

import kotlinx.serialization.Serializable

/**
 * Because every field has a default, decoding may omit any of them and an empty object yields the
 * QA values.
 */
@Serializable
data class QaEnvironmentSetting(
    override val environmentType: EnvironmentType = EnvironmentType.QA,
    override val eventHostUrl: String = "https://events-qa.example",
    override val heartbeatEventHostUrl: String = "https://heartbeat-qa.example",
    override val flagHostUrl: String = "https://flags-qa.example",
    override val castReceiverId: String = "CAST_RECEIVER_APP_ID"
) : EnvironmentSetting
