/*
 * Exercises Downloader end to end under Robolectric: downloading DashContent manifests from a
 * ContentServer, pausing, resuming, removing, a refused Widevine licence, offline playback of
 * cached content through UniPlayer, and the stream keys a track selection yields. Robolectric
 * records intents for the download service instead of running it, so runUntil turns the main
 * looper and deliverServiceIntents feeds each recorded intent to one UniDownloadService built on
 * first use. setUp fakes storage space and a validated network. tearDown releases the downloader,
 * destroys the service and clears DownloadService's static manager map, so each test starts with a
 * new download manager.
 */
package com.normetor.player.download

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.media.MediaFormat
import com.normetor.player.playback.PlayerStandIns
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.delegate.StateEventListener
import com.normetor.player.playback.presentation.entity.OfflineMediaConfig
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.PlayerConfig
import com.normetor.player.playback.presentation.error.ErrorEventCallback
import com.normetor.player.playback.presentation.error.UniErrorEvent
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import android.os.Looper
import com.google.android.exoplayer.offline.DownloadService
import com.google.android.exoplayer.upstream.HttpDataSource
import com.normetor.ottfs.player.DashContent
import com.normetor.player.download.presentation.Downloader
import com.normetor.player.download.presentation.entity.DownloadConfig
import com.normetor.player.download.presentation.entity.DownloadState
import com.normetor.player.download.presentation.entity.DownloadTrackSelection
import com.normetor.player.download.presentation.entity.DownloadableTracks
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.download.presentation.error.UniDownloadErrorEvent
import com.normetor.player.download.presentation.service.UniDownloadService
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import stubs.content.ContentServer
import stubs.widevine.LicenseServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaDrm::class])
class DownloaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    private lateinit var baseUrl: String
    private lateinit var downloader: Downloader
    /**
     * Created by deliverServiceIntents on the first intent and reused for later ones. It stays
     * null when no intent was ever delivered, hence the safe call in tearDown.
     */
    private var service: ServiceController<UniDownloadService>? = null
    /**
     * Grows by one for each delivered command, so every startCommand call gets a new start ID.
     */
    private var startId = 0

    @Before
    fun setUp() {
        // Registers block counts for external storage so that free-space checks find room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        // DownloadManager waits for a validated network
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Attaches the validated capability to the active network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        server = ContentServer(folder.root)
        baseUrl = server.start()
        downloader = Downloader.Builder(app).build()
    }

    @After
    fun tearDown() {
        downloader.release()
        service?.destroy()
        // the service keeps its DownloadManager per process: the next test starts with a new one
        ReflectionHelpers.getStaticField<HashMap<*, *>>(DownloadService::class.java, "downloadManagerHelpers").clear()
        server.stop()
    }

    /** Plays the system: runs the main looper and hands each intent sent to the download service to it. */
    private fun runUntil(deliver: Boolean = true, condition: () -> Boolean) {
        // Limited to 15 s of wall-clock time. Unlike the player tests, a miss here fails the test,
        // with the current download list in the message.
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // With deliver false, started intents stay queued, so a caller can act before the
            // service handles them.
            if (deliver) deliverServiceIntents()
            Thread.sleep(5)
        }
        assertTrue("condition not reached in time: ${downloader.downloadStatus.value}", condition())
    }

    private fun deliverServiceIntents() {
        // nextStartedService pops recorded intents one at a time and returns null when none
        // remain, so the loop empties the queue.
        var intent: Intent? = shadowOf(app).nextStartedService
        while (intent != null) {
            // buildService only constructs the service, and create runs onCreate once. Every
            // intent, the first one included, then arrives through withIntent and startCommand.
            service = (service ?: Robolectric.buildService(UniDownloadService::class.java, intent).create())
                .withIntent(intent).startCommand(0, ++startId)
            intent = shadowOf(app).nextStartedService
        }
    }

    /**
     * Returns null once the entry for url has gone, which the removal check relies on.
     */
    private fun state(url: String) = downloader.downloadStatus.value.firstOrNull { it.mpdUrl == url }

    @Test
    fun clearContentPausesResumesDownloadsToTheEndAndIsRemoved() {
        val url = baseUrl + DashContent.write(folder.root)
        // the manifest's 2 s over segments of 43 AAC frames (0.998 s) name a third segment
        File(folder.root, "seg2.mp4").copyTo(File(folder.root, "seg3.mp4"))
        val config = DownloadConfig(url)

        downloader.download(config)
        // Waits only until the download request is queued for the service, without delivering it,
        // so the pause goes in before the service acts.
        runUntil(deliver = false) { shadowOf(app).peekNextStartedService() != null }
        downloader.pause(config)
        // From here on intents are delivered, and the service applies both the queued download and
        // the stop.
        runUntil { state(url)?.state == DownloadState.STOPPED }

        downloader.resume(config)
        runUntil { state(url)?.state == DownloadState.COMPLETED }
        // Exactly 100 only once every segment, seg3 included, has been downloaded.
        assertEquals(100f, state(url)!!.percentDownloaded)

        downloader.remove(config)
        // Removal is complete when the url's entry drops out of downloadStatus.
        runUntil { state(url) == null }
    }

    @Test
    fun protectedContentReportsTheLicenceServersRefusal() {
        val licenseServer = LicenseServer()
        val licenseUrl = licenseServer.start()
        // Pairs the system ID that BVPlayerTest names WIDEVINE with a four-byte pssh payload.
        val pssh = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed" to byteArrayOf(1, 2, 3, 4)
        val url = baseUrl + DashContent.write(folder.root, "protected", pssh)
        val errors = ArrayList<UniDownloadErrorEvent>()
        // The main dispatcher runs on the main looper, so collection happens while runUntil idles
        // it.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { downloader.errorEvent.collect { errors.add(it) } }

        try {
            // Passes the LicenseServer URL and one request header along with the manifest.
            downloader.download(DownloadConfig(url, licenseUrl, mapOf("x-custom-data" to "token_type=upfront")))
            runUntil { errors.isNotEmpty() }
        } finally {
            scope.cancel()
            licenseServer.stop()
        }

        val error = errors.single() as UniDownloadErrorEvent.StartDownloadWidevineOfflineLicenseError
        assertEquals(url, error.mpdUrl)
        // Walks the cause chain from the reported exception and expects exactly one
        // InvalidResponseCodeException, whose code is checked next.
        val refusal = generateSequence<Throwable>(error.e) { it.cause }.filterIsInstance<HttpDataSource.InvalidResponseCodeException>().single()
        assertEquals(403, refusal.responseCode)
        // The refused download leaves no entry in the download list.
        assertTrue(downloader.downloadStatus.value.isEmpty())
    }

    @Test
    fun downloadedContentPlaysOfflineThroughUniPlayer() {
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
        val url = baseUrl + DashContent.write(folder.root)
        // A third segment again, for the same 2 s manifest.
        File(folder.root, "seg2.mp4").copyTo(File(folder.root, "seg3.mp4"))
        downloader.download(DownloadConfig(url))
        runUntil { state(url)?.state == DownloadState.COMPLETED }
        // from here on the content comes from the download cache only
        server.stop()

        val standIns = PlayerStandIns(folder.newFolder())
        val states = ArrayList<PlaybackState>()
        val errors = ArrayList<UniErrorEvent>()
        try {
            val player = UniPlayer.Builder(app, PlayerConfig(license = "licence-of-this-run")).build()
            player.addStateEventListener(object : StateEventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: PlaybackState) {
                    states.add(playbackState)
                }
            })
            player.addErrorEventListener(object : ErrorEventCallback {
                // Returns the result of add, which is true for an ArrayList.
                override fun onUniError(errorEvent: UniErrorEvent): Boolean = errors.add(errorEvent)
            })
            // Loads the url as offline media under the name "clear".
            player.load(OfflineMediaConfig("clear", url))
            player.start()
            runUntil { PlaybackState.READY in states || errors.isNotEmpty() }
            assertTrue(errors.isEmpty())
            // The last reported state must be READY, not merely one seen earlier.
            assertEquals(PlaybackState.READY, states.last())
            player.release()
        } finally {
            standIns.stop()
        }
    }

    @Test
    fun everySubtitleIsDownloadedWhenOnlyAudioIsChosen() {
        val url = baseUrl + DashContent.write(folder.root)
        File(folder.root, "seg2.mp4").copyTo(File(folder.root, "seg3.mp4"))
        val mpd = File(folder.root, "clear.mpd")
        // Inserts en and fr text AdaptationSets before the Period's closing tag, matching the
        // one-space indent of DashContent's template. The lambda also writes each language's
        // one-cue WebVTT file as a side effect.
        mpd.writeText(mpd.readText().replace(" </Period>", listOf("en", "fr").joinToString("") {
            File(folder.root, "$it.vtt").writeText("WEBVTT\n\n00:00.000 --> 00:01.000\n$it\n")
            """<AdaptationSet contentType="text" mimeType="text/vtt" lang="$it"><Representation id="$it" bandwidth="256"><BaseURL>$it.vtt</BaseURL></Representation></AdaptationSet>"""
        } + " </Period>"))
        // The setUp downloader is released before a replacement with a track-selection callback is
        // built.
        downloader.release()
        downloader = Downloader.Builder(app).setTrackSelectorCallback(object : DownloadTrackSelection.Callback {
            // Chooses only the first audio track and names no text track.
            override suspend fun selectTrack(downloadableTracks: DownloadableTracks) =
                DownloadTrackSelection(audioTrackId = downloadableTracks.audioTracks[0])
        }).build()
        downloader.download(DownloadConfig(url))
        runUntil { state(url)?.state == DownloadState.COMPLETED }
        // Reads the finished request's stream keys straight from the download manager's index.
        val keys = DownloadUtil.getDownloadManager(app).downloadIndex.getDownload(url)!!.request.streamKeys
        // Group 0 is the audio AdaptationSet, and groups 1 and 2 are the two inserted text sets.
        // Both subtitles are therefore downloaded although only audio was chosen.
        assertEquals(setOf(0, 1, 2), keys.map { it.groupIndex }.toSet())
    }
}
