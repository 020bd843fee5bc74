package com.normetor.ottfs.player

import android.media.MediaFormat
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.normetor.ottfs.player.data.BVLiveSourceConfig
import com.normetor.ottfs.player.data.BVPlaybackError
import com.normetor.ottfs.player.data.BVPlaybackState
import com.normetor.ottfs.player.data.BVPlayerConfig
import com.normetor.ottfs.player.data.BVPlayerSource
import com.normetor.ottfs.player.listener.BVPlayerEventListener
import com.google.android.exoplayer.source.TrackGroupArray
import com.google.android.exoplayer.trackselection.TrackSelectionArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import stubs.content.ContentServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BVPlayerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    private lateinit var baseUrl: String
    private val player = BVPlayerFactory.create()
    private val states = mutableListOf<BVPlaybackState>()
    private val errors = mutableListOf<BVPlaybackError>()
    private var tracksChanged = 0

    private val listener = object : BVPlayerEventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: BVPlaybackState) {
            states.add(playbackState)
        }

        override fun onPlayerError(error: BVPlaybackError) {
            errors.add(error)
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            tracksChanged++
        }
    }

    @Before
    fun setUp() {
        // Robolectric has no codecs: an AAC decoder that hands its input on as PCM output.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1))
                    .build()
            ).build()
        )
        ShadowMediaCodec.addDecoder("test.aac.decoder", ShadowMediaCodec.CodecConfig(1024, 4096) { input, output ->
            output.put(input)
        })
        server = ContentServer(folder.root)
        baseUrl = server.start()
    }

    @After
    fun tearDown() {
        player.release()
        server.stop()
    }

    private fun runUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun clearDashPlaysToReadyAndReportsEvents() {
        val mpd = DashContent.write(folder.root)
        player.init(context, BVPlayerConfig())
        player.setEventListener(listener)
        player.prepareSrc(context, BVPlayerSource(url = baseUrl + mpd, bvLiveSourceConfig = BVLiveSourceConfig()))

        runUntil { player.playbackState == BVPlaybackState.READY || errors.isNotEmpty() }

        assertEquals(emptyList<BVPlaybackError>(), errors)
        assertEquals(BVPlaybackState.READY, player.playbackState)
        assertEquals(listOf(BVPlaybackState.BUFFERING, BVPlaybackState.READY), states.filter { it != BVPlaybackState.IDLE }.distinct())
        assertTrue(tracksChanged > 0)
        assertEquals("en", player.currentAudioTrack)
        assertEquals(2000L, player.duration)
    }
}
