/*
 * Rekeys a LogProperty map by each key's name for analytics events; duplicate names keep the last
 * value.
 */
package com.normetor.player.playback.data.extension

import com.normetor.player.common.presentation.entity.log.LogProperty

fun Map<LogProperty, Any>.toAnalyticsEventMap(): Map<String, Any> {
    return this.entries.associate { it.key.name to it.value }
}
