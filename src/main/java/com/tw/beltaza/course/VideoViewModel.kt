/*
 * Owns one player and the media description it plays, both built from the constructor's manifest
 * url, playback token and auto-play flag. The calls must come in order: initializePlayer, then
 * loadPlayer, then the control calls. releasePlayer ends the player, and onCleared releases it
 * when the owner goes away. Every step checks isPlayerInitialized first. Player state changes
 * reach observers through playbackState.
 */
package com.tw.beltaza.course

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.delegate.StateEventListener
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.PlayerConfig

/**
 * Holds the video UniPlayer of a course unit across configuration changes: a DASH source with
 * Widevine DRM (token sent as x-custom-data); playWhenReady goes into the MediaConfig.
 */
class VideoViewModel(
    private val mpdUrl: String,
    private val token: String,
    private val playWhenReady: Boolean
) : ViewModel() {

    /**
     * Uses postValue, which works from any thread, so the thread of the player's callback does not
     * matter.
     */
    private val _playbackState = MutableLiveData<PlaybackState>()
    val playbackState: LiveData<PlaybackState> get() = _playbackState

    lateinit var player: UniPlayer
        private set
    private lateinit var mediaConfig: MediaConfig
    var isPlayerInitialized = false
        private set

    fun initializePlayer(context: Context) {
        // A second call keeps the existing player instead of building another, for example when
        // the same model is reused after a configuration change.
        if (isPlayerInitialized) return
        try {
            player = UniPlayer.Builder(context, PlayerConfig(license = PLAYER_LICENSE)).build()
            player.addStateEventListener(object : StateEventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: PlaybackState) {
                    _playbackState.postValue(playbackState)
                }
            })
            // The license request carries the token in a query-style header value. For example,
            // token abc gives token_type=upfront&token_value=abc.
            val drmInfo = MediaConfig.DrmInfo.Widevine(
                licenseUrl = DRM_LICENSE_URL,
                headers = mapOf(DRM_HEADER_KEY to "token_type=upfront&token_value=$token")
            )
            mediaConfig = MediaConfig(
                source = MediaConfig.Source(url = mpdUrl, protocol = MediaConfig.Protocol.DASH, drm = drmInfo),
                title = "",
                imageUrl = "",
                playWhenReady = playWhenReady
            )
            // Set last, so a failure anywhere above leaves the flag false and every later guarded
            // call is skipped. The exception is only printed.
            isPlayerInitialized = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadPlayer() {
        if (!isPlayerInitialized) {
            // Unlike the control calls, which skip silently, loading before initialization throws.
            throw IllegalStateException("Player has not been initialized. Call initializePlayer() first.")
        }
        try {
            player.load(mediaConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startPlayer() = whenInitialized { player.start() }

    fun playPlayer() = whenInitialized { player.play() }

    fun pausePlayer() = whenInitialized { player.pause() }

    fun stopPlayer() = whenInitialized { player.stop() }

    /** Runs the call on a built player only; a failing call is logged, as the audio player's controls do. */
    private inline fun whenInitialized(call: () -> Unit) {
        if (!isPlayerInitialized) return
        try {
            call()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun releasePlayer() {
        if (isPlayerInitialized) {
            try {
                player.release()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cleared in finally, so even a failing release leaves the model uninitialized,
                // and a later initializePlayer builds a new player.
                isPlayerInitialized = false
            }
        }
    }

    override fun onCleared() {
        // releasePlayer does nothing when the player was never built or has already been released.
        releasePlayer()
        super.onCleared()
    }

    companion object {
        private const val PLAYER_LICENSE = "YOUR_PLAYER_LICENSE"
        private const val DRM_LICENSE_URL = "https://drm.platform.normetor.com/api/v3/drm/license"
        private const val DRM_HEADER_KEY = "x-custom-data"
    }
}
