/*
 * Plays an offline DASH content written to the temporary folder and checks that no licence request
 * is made. setUp registers the AAC decoder and starts the local servers, which also write the
 * flags and set the host property. The test collects every state change and error from listeners.
 * It waits for READY or the first error, and only then asserts, so a failed start shows its
 * recorded errors instead of a bare timeout.
 */
package com.normetor.player.playback

import com.normetor.player.download.domain.util.DownloadUtil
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

/**
 * An offline content on this device starts from UniPlayer.Builder(..).build() without the
 * licence server: flags, then the local offline flow, then the player gets ready.
 */
@RunWith(RobolectricTestRunner::class)
class OfflinePlaybackTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var standIns: PlayerStandIns
    /**
     * JUnit builds a new test instance for each test, so both lists start empty every time.
     */
    private val states = mutableListOf<PlaybackState>()
    private val errors = mutableListOf<UniErrorEvent>()

    @Before
    fun setUp() {
        // Registered before the player is built; without it Robolectric lists no decoder at all.
        PlayerStandIns.addAacDecoder()
        standIns = PlayerStandIns(folder.root)
    }

    @After
    fun tearDown() {
        standIns.stop()
        DownloadUtil.releaseAll()   // its DownloadManager and cache live per process: the next test builds its own
    }

    @Test
    fun localOfflineContentPlaysWithoutTheLicenceServer() {
        val mpd = PlayerStandIns.offlineContent(folder.root)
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

        // Waiting for an error as well lets a failed start end the wait at once; the next line
        // then shows which error it was.
        assertTrue(PlayerStandIns.waitFor(15_000) { PlaybackState.READY in states || errors.isNotEmpty() })
        assertEquals(emptyList<UniErrorEvent>(), errors)
        // Zero requests proves the offline path never reached the licence server, not even to be
        // refused.
        assertEquals(0, standIns.licence.requestCount())
        assertTrue(player.currentMediaConfig?.contentType == com.normetor.player.playback.presentation.entity.ContentType.Offline)
        // 1990 ms is the two one-second segments after offlineContent shortens the period from
        // PT2S to PT1.99S.
        assertEquals(1990L, player.duration)
        player.play()
        assertTrue(PlayerStandIns.waitFor { player.isPlaying() })
        player.release()
    }
}
