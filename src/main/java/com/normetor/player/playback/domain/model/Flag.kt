/*
 * Models a flag as an endpoint string guarded by an enabled switch.
 */
package com.normetor.player.playback.domain.model

sealed interface Flag {
    data class Endpoint(val enabled: Boolean, val value: Value) : Flag {
        data class Value(val endpoint: String)
    }
}
