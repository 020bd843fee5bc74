package com.normetor.player.playback.presentation.entity

/** @suppress */
data class AudioTrack(val language: String)
