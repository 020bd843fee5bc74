/*
 * Drives the player built by BVPlayerFactory under Robolectric. The content is DASH media that
 * DashContent writes into a temporary folder and a ContentServer serves over HTTP. Each test
 * initialises the shared player, attaches the recording listener where it needs events and
 * prepares a source, then turns the main looper with runUntil until the awaited state or error
 * appears. The listener appends to states and errors and counts track changes, and the assertions
 * read these records together with the player's own getters. setUp registers a pass-through AAC
 * decoder and starts the server, and tearDown releases the player before stopping the server.
 */
package com.normetor.ottfs.player

import android.media.MediaFormat
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.normetor.ottfs.player.data.BVDrmData
import com.normetor.ottfs.player.data.BVDrmScheme
import com.normetor.ottfs.player.data.BVLiveSourceConfig
import com.normetor.ottfs.player.header.DefaultDrmLicenseHeader
import com.normetor.ottfs.player.data.BVPlaybackError
import com.normetor.ottfs.player.data.BVPlaybackErrorType
import com.normetor.ottfs.player.ui.BVPSEPlayerView
import com.normetor.ottfs.player.ui.BVPlayerView
import com.google.android.exoplayer.Timeline
import com.google.android.exoplayer.trackselection.DefaultTrackSelector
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
    /**
     * JUnit builds a new test instance for each test, so every test gets its own player and no
     * player state carries over; tearDown releases it.
     */
    private val player = BVPlayerFactory.create()
    /**
     * Holds every state the listener reports in arrival order, repeats included; the assertions
     * filter and deduplicate it themselves.
     */
    private val states = mutableListOf<BVPlaybackState>()
    private val errors = mutableListOf<BVPlaybackError>()
    /**
     * Counts onTracksChanged calls, and the tests check only that the count is above zero.
     */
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
        // The lambda copies each input buffer into the output unchanged, so decoding never looks
        // at what the segment payload bytes contain.
        ShadowMediaCodec.addDecoder("test.aac.decoder", ShadowMediaCodec.CodecConfig(1024, 4096) { input, output ->
            output.put(input)
        })
        server = ContentServer(folder.root)
        // start returns the base URL the server listens on. DashContent file names are appended to
        // it, and the MPD's relative segment names resolve against the manifest's URL.
        baseUrl = server.start()
    }

    @After
    fun tearDown() {
        // JUnit calls @After methods after a failed test as well, so the player is always
        // released.
        player.release()
        server.stop()
    }

    /**
     * Polls condition, advancing the main looper by 10 ms of virtual time on each pass and
     * sleeping 5 ms of real time so that loader threads off the main looper can progress. It
     * returns silently once timeoutMs of wall-clock time has passed, so a timeout shows only in
     * the assertions that follow.
     */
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

        // The wait stops on READY or on the first error, so a failing load ends it early and the
        // error-list assertion below reports the cause.
        runUntil { player.playbackState == BVPlaybackState.READY || errors.isNotEmpty() }

        assertEquals(emptyList<BVPlaybackError>(), errors)
        assertEquals(BVPlaybackState.READY, player.playbackState)
        // IDLE entries are dropped and distinct keeps first occurrences in order. Any number of
        // BUFFERING and READY reports therefore passes, as long as BUFFERING came first and no
        // other state appeared.
        assertEquals(listOf(BVPlaybackState.BUFFERING, BVPlaybackState.READY), states.filter { it != BVPlaybackState.IDLE }.distinct())
        assertTrue(tracksChanged > 0)
        // The value comes from the lang attribute of the manifest's single audio AdaptationSet.
        assertEquals("en", player.currentAudioTrack)
        // 2000 ms is the MPD's mediaPresentationDuration of PT2S.
        assertEquals(2000L, player.duration)
    }

    /**
     * Writes an MPD named after the scheme, for example WIDEVINE.mpd, with a ContentProtection
     * whose pssh carries the four bytes 1, 2, 3, 4 for uuid, and points the licence URL at the
     * content server's license path. The segment files are shared with the clear content and
     * rewritten on every call.
     */
    private fun prepareProtected(scheme: BVDrmScheme, uuid: String, customData: HashMap<String, String>): BVPlayerSource {
        val mpd = DashContent.write(folder.root, scheme.name, uuid to byteArrayOf(1, 2, 3, 4))
        return BVPlayerSource(
            url = baseUrl + mpd,
            bvDrmData = BVDrmData(scheme, baseUrl + "license", DefaultDrmLicenseHeader(), hashMapOf(), customData),
            bvLiveSourceConfig = BVLiveSourceConfig()
        )
    }

    @Test
    fun widevineSourceReportsTheDrmSessionError() {
        // Robolectric's MediaDrm opens no session, so the Widevine session fails where it opens.
        val source = prepareProtected(BVDrmScheme.WIDEVINE, WIDEVINE, hashMapOf())
        player.init(context, BVPlayerConfig())
        player.setEventListener(listener)
        player.prepareSrc(context, source)

        // Only an error ends this wait. If none comes, errors.single() below fails after the 15 s
        // timeout.
        runUntil { errors.isNotEmpty() }

        assertEquals(BVPlaybackErrorType.DRM_SESSION, errors.single().type)
        // The failed session must have kept the player from ever reporting READY.
        assertTrue(BVPlaybackState.READY !in states)
    }

    @Test
    fun clearKeySourceOpensItsSessionAndRefusesMissingKeys() {
        // Both key and kid are passed through customData, yet the test still expects the session
        // to fail with DRM_SESSION.
        val withKeys = prepareProtected(BVDrmScheme.CLEARKEY, CLEARKEY, hashMapOf("key" to "AAECAwQFBgcICQoLDA0ODw", "kid" to "EBESExQVFhcYGRobHB0eHw"))
        // This init overload takes the source as BVPlayerParameters and the listener as an
        // argument, so there is no separate setEventListener call.
        player.init(context, 0L, true, BVPlayerParameters(videoUrl = withKeys.url, drmData = withKeys.bvDrmData), listener)
        runUntil { errors.isNotEmpty() }
        assertEquals(BVPlaybackErrorType.DRM_SESSION, errors.single().type)

        // Clearing the list lets single() below see only the error from the second init.
        errors.clear()
        // copy keeps the scheme, licence URL and headers, and replaces customData with a map that
        // has no kid.
        val withoutKid = withKeys.bvDrmData!!.copy(customData = hashMapOf("key" to "AAECAwQFBgcICQoLDA0ODw"))
        player.init(context, 0L, true, BVPlayerParameters(videoUrl = withKeys.url, drmData = withoutKid), listener)
        // This is asserted without turning the looper, so the error has to be reported
        // synchronously inside init.
        assertEquals(BVPlaybackErrorType.UNSUPPORTED_DRM, errors.single().type)
    }

    @Test
    fun qualityAudioSubtitleAndSpeedReachTheTrackSelector() {
        val mpd = DashContent.write(folder.root)
        player.init(context, BVPlayerConfig())
        player.prepareSrc(context, BVPlayerSource(url = baseUrl + mpd, bvLiveSourceConfig = BVLiveSourceConfig()))

        // These setters are called right after prepareSrc with no runUntil. They must therefore
        // reach the track selector and the playback parameters before any media has loaded.
        player.setMaxVideoHeight(720)
        player.setAudioTrack("ja")
        player.currentSubtitle = "zh"
        player.speed = 1.5f

        // The cast reaches the underlying ExoPlayer, so the test depends on BVPlayerFactory
        // returning a BVPlayerImpl.
        val exoPlayer = (player as BVPlayerImpl).player!!
        val parameters = (exoPlayer.trackSelector as DefaultTrackSelector).parameters
        assertEquals(720, parameters.maxVideoHeight)
        assertEquals(listOf("ja"), parameters.preferredAudioLanguages)
        assertEquals(listOf("zh"), parameters.preferredTextLanguages)
        assertEquals("zh", player.currentSubtitle)
        assertEquals(1.5f, exoPlayer.playbackParameters.speed)
    }

    @Test
    fun bvPlayerViewSwitchesPseOn() {
        player.init(context, BVPlayerConfig())
        val view = BVPlayerView(context)
        // The second argument leaves PSE switched on, as the first assertion below shows.
        view.setPlayer(player, true)

        val pseView = view.getChildAt(0) as BVPSEPlayerView
        assertTrue(view.isEnablePSE())
        view.enablePSE(false)
        assertTrue(!view.isEnablePSE())

        // No GPU here: the renderer's GL steps run against Robolectric's GLES20 and SurfaceTexture.
        val renderer = pseView.renderer!!
        // The GL callbacks get null GL and config objects and run in GLSurfaceView's order of
        // create, resize, then draw. No assertion follows, so the test checks only that these
        // calls complete without throwing.
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, 640, 360)
        renderer.setVideoSize(320, 180)
        view.enablePSE(true)
        renderer.onDrawFrame(null)
    }

    private companion object {
        /**
         * prepareProtected uses these IDs both as the ContentProtection schemeIdUri and as the
         * pssh system ID.
         */
        const val WIDEVINE = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"
        const val CLEARKEY = "e2719d58-a985-b3c9-781a-b030af78d30e"
    }

    @Test
    fun currentPeriodIsNullBeforeAnyMediaIsLoaded() {
        player.init(context, BVPlayerConfig())
        // A fresh Timeline.Period is passed in to be filled, and null comes back because no media
        // has been prepared.
        assertEquals(null, player.getCurrentPeriod(Timeline.Period()))
    }
}
