/*
 * Merges the playback and player event callbacks into one type; every method has a logging
 * default, so implementers override only what they need.
 */
package com.normetor.player.playback.presentation.delegate

import com.normetor.player.playback.presentation.delegate.internal.PlaybackEventListener
import com.normetor.player.playback.presentation.delegate.internal.PlayerEventListener

interface StateEventListener : PlaybackEventListener, PlayerEventListener
