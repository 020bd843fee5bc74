/*
 * Maps video states to integer codes; only the program-end state exists.
 */
package com.normetor.player.playback.domain.model

enum class VideoStateType(val code: Int) {
    PROGRAM_END(501)
}
