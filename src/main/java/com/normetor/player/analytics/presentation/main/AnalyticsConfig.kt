package com.normetor.player.analytics.presentation.main

/**
 * Host settings for analytics: tags sent with every event, and the heartbeat period.
 */
data class AnalyticsConfig(
    val tags: List<String> = emptyList(),
    val heartBeatIntervalMs: Long = 60_000L,
)
