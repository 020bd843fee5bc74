/*
 * Playback events, each with a type name and numeric code, mapped to the string resource for their
 * message.
 */
package com.normetor.player.playback.domain.model

import androidx.annotation.StringRes
import com.normetor.player.playback.R

/**
 * The private constructor limits subclasses to the ones nested here, and VideoStateEvent fills
 * eventType and eventCode from its VideoStateType.
 */
sealed class PaasEvent private constructor(val eventType: String, val eventCode: Int) {
    data class VideoStateEvent(val type: VideoStateType) : PaasEvent(type.name, type.code)

    @StringRes
    private fun getVideoResId(event: VideoStateEvent): Int {
        /**
         * As a returned when, this must cover every VideoStateType, so a new type needs its own
         * branch here.
         */
        return when (event.type) {
            VideoStateType.PROGRAM_END -> {
                R.string.paas_event_video_state_501
            }
        }
    }

    @StringRes
    fun getMessageResourceId(): Int {
        return when (this) {
            is VideoStateEvent -> getVideoResId(this)
        }
    }
}
