/*
 * Sets the player's audio attributes to media usage with movie content, and the true flag makes
 * the player handle audio focus itself.
 */
package com.normetor.ottfs.player.extensions

import com.google.android.exoplayer.C
import com.google.android.exoplayer.SimpleExoPlayer
import com.google.android.exoplayer.audio.AudioAttributes

fun SimpleExoPlayer.setAudioAttributes() {
    setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE).build(), true)
}
