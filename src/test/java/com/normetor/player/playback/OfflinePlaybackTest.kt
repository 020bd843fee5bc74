package com.normetor.player.playback

import android.media.MediaFormat
import com.normetor.ottfs.player.DashContent
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.delegate.StateEventListener
import com.normetor.player.playback.presentation.entity.OfflineMediaConfig
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.PlayerConfig
import com.normetor.player.playback.presentation.error.ErrorEventCallback
import com.normetor.player.playback.presentation.error.UniErrorEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File

/**
 * J4: an offline content on this device starts from UniPlayer.Builder(..).build() without the
 * licence server: flags, then the local offline flow, then the player gets ready.
 */
@RunWith(RobolectricTestRunner::class)
class OfflinePlaybackTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var standIns: PlayerStandIns
    private val states = mutableListOf<PlaybackState>()
    private val errors = mutableListOf<UniErrorEvent>()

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
        standIns = PlayerStandIns(folder.root)
    }

    @After
    fun tearDown() = standIns.stop()

    @Test
    fun localOfflineContentPlaysWithoutTheLicenceServer() {
        val dir = File(folder.root, "offline")
        val mpd = File(dir, DashContent.write(dir))
        // Two whole segments only: the period ends with the second one (a file has no 404 to end on).
        mpd.writeText(mpd.readText().replace("PT2S", "PT1.99S"))
        val player = UniPlayer.Builder(RuntimeEnvironment.getApplication(), PlayerConfig(license = "licence-of-this-run")).build()
        player.addStateEventListener(object : StateEventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: PlaybackState) {
                states.add(playbackState)
            }
        })
        player.addErrorEventListener(object : ErrorEventCallback {
            override fun onUniError(errorEvent: UniErrorEvent): Boolean = errors.add(errorEvent)
        })
        player.load(OfflineMediaConfig(title = "lesson", mpdUrl = mpd.toURI().toString(), playWhenReady = false))
        player.start()

        assertTrue(PlayerStandIns.waitFor(15_000) { PlaybackState.READY in states || errors.isNotEmpty() })
        assertEquals(emptyList<UniErrorEvent>(), errors)
        assertEquals(0, standIns.licence.requestCount())
        assertTrue(player.currentMediaConfig?.contentType == com.normetor.player.playback.presentation.entity.ContentType.Offline)
        assertEquals(1990L, player.duration)
        player.play()
        assertTrue(PlayerStandIns.waitFor { player.isPlaying() })
        player.release()
    }
}
