package com.normetor.player.playback.presentation.entity

/** @suppress */
enum class ContentType {
    /** @suppress */
    Online,

    /** @suppress */
    Offline
}
