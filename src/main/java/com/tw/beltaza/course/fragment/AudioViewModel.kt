/*
 * Owns one audio player for a DASH stream protected by Widevine, built from a manifest URL and an
 * access token. initializePlayer must succeed before loadPlayer, which throws otherwise, while
 * start, pause, play, stop and seek silently do nothing before initialization or after release.
 * Player state changes are forwarded to playbackState for observers. The companion keeps one
 * shared instance, which each three-argument getInstance call replaces. Exceptions from the player
 * are printed rather than passed to callers.
 */
package com.tw.beltaza.course.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.delegate.StateEventListener
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.PlayerConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class AudioViewModel(
    private val mpdUrl: String,
    private val token: String,
    private var playCourseId: String
) : ViewModel() {


    private val _playbackState = MutableLiveData<PlaybackState>()
    val playbackState: LiveData<PlaybackState> get() = _playbackState

    private lateinit var player: UniPlayer
    private lateinit var mediaConfig: MediaConfig
    /**
     * This is set only after every setup step succeeds, and releasePlayer clears it, which lets
     * initializePlayer build a fresh player afterwards.
     */
    var isPlayerInitialized = false
        private set


    fun initializePlayer(context: Context) {
        // Repeat calls keep the existing player and listener instead of building a second one.
        if (isPlayerInitialized) return
        try {
            val playerConfig = PlayerConfig(
                license = PLAYER_LICENSE
            )
            player = UniPlayer.Builder(context, playerConfig).build()

            player.addStateEventListener(object : StateEventListener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: PlaybackState
                ) {
                    // postValue accepts callbacks from any thread and delivers them on the main
                    // thread, so observers may see only the latest of several rapid changes.
                    _playbackState.postValue(playbackState)
                }
            })


            val protocol = MediaConfig.Protocol.DASH
            // The token travels in this header on each license request.
            val headers: Map<String, String> =
                mapOf(DRM_HEADER_KEY to "token_type=upfront&token_value=$token")

            val drmInfo = MediaConfig.DrmInfo.Widevine(
                licenseUrl = DRM_LICENSE_URL,
                headers = headers
            )

            val source = MediaConfig.Source(
                url = mpdUrl,
                protocol = protocol,
                drm = drmInfo,
            )

            mediaConfig = MediaConfig(
                source = source,
                title = "I'm playing audio",
                description = "DESC_INFO",
                imageUrl = "COVER_IMAGE",
                sharedUrl = "SHARED_INFO"
            )
            // If any step above throws, the flag stays false, so getPlayer returns null and the
            // guarded controls ignore the partly built player.
            isPlayerInitialized = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updatePlayCourseId(newPlayCourseId:String){
        // The new id is only stored for getPlayID, and the already built mediaConfig keeps its
        // original source.
        playCourseId = newPlayCourseId
    }


    fun loadPlayer() {
        // Unlike the other controls, this one throws when called too early instead of doing
        // nothing.
        if (!isPlayerInitialized) {
            throw IllegalStateException("Player has not been initialized. Call initializePlayer() first.")
        }
        try {
            player.load(mediaConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun startPlayer() {
        if (isPlayerInitialized) {
            try {
                player.start()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun pausePlayer() {
        if (isPlayerInitialized) {
            try {
                player.pause()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun playPlayer() {
        if (isPlayerInitialized) {
            try {
                player.play()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun stopPlayer() {
        if (isPlayerInitialized) {
            try {
                player.stop()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    fun releasePlayer() {
        if (isPlayerInitialized) {
            try {
                player.release()
            }catch (e: Exception){
                e.printStackTrace()
            }finally {
                // Because this is in finally, the flag is cleared even when release throws.
                isPlayerInitialized = false
            }
        }
    }



    fun getPlayer(): UniPlayer? {
        return if (isPlayerInitialized) player else null
    }

    fun getPlayID():String{
        return playCourseId
    }

    fun getPlayPosition(): String{
        try {
            // This call is not guarded by isPlayerInitialized, so reading the uninitialized player
            // throws, the exception is caught, and the method returns "00:00".
            val  playPosition = player.position
            // The threshold is one hour in milliseconds, 3,600,000. For example, 75,000 ms formats
            // as "01:15" and 3,725,000 ms as "01:02:05".
            val formatPattern = if (playPosition >= 60 * 60 * 1000) {
                "HH:mm:ss"
            } else {
                "mm:ss"
            }
            val df = SimpleDateFormat(formatPattern)
            // The position is a duration, so it must not be shifted by the local time zone
            df.timeZone = TimeZone.getTimeZone("UTC")
            return df.format(Date(playPosition))
        } catch (e: Exception) {
           e.printStackTrace()
        }
        return "00:00"
    }
    fun setPlayPosition(playPosition:Long){
        if(isPlayerInitialized){
            try {
                // This is ignored when the player is not initialized.
                player.seek(playPosition)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

    }


    companion object {

        private const val PLAYER_LICENSE = "YOUR_PLAYER_LICENSE"
        private const val DRM_LICENSE_URL = "https://drm.platform.normetor.com/api/v3/drm/license"
        private const val DRM_HEADER_KEY = "x-custom-data"

        @Volatile
        private var INSTANCE: AudioViewModel? = null

        @JvmStatic
        fun getInstance(): AudioViewModel {
            // The no-argument form only returns the stored instance and throws if none has been
            // created yet.
            return INSTANCE ?: throw IllegalStateException(
                "AudioViewModel has not been initialized. Call getInstance(mpdUrl, token, playCourseId) first."
            )
        }

        // Always replaces the shared instance with a new one
        @JvmStatic
        fun getInstance(mpdUrl: String,token: String,playCourseId:String): AudioViewModel {
            // Any previously stored instance is simply dropped from the field, and its player is
            // not released here.
            return synchronized(this) {
                INSTANCE = AudioViewModel(mpdUrl = mpdUrl, token = token, playCourseId = playCourseId)
                INSTANCE!!
            }
        }

        @JvmStatic
        fun isInitialized(): Boolean {
            val model = INSTANCE
            // This is true only when an instance exists and its player setup has succeeded and has
            // not been released.
            return model != null && model.isPlayerInitialized
        }




    }
}
