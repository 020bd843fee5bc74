/*
 * A video resolution given by its height alone.
 */
package com.normetor.player.playback.domain.model

data class Resolution(val height: Int)
