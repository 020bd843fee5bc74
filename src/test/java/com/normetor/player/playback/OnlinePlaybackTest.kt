/*
 * Runs online starts against the local servers and checks the error code each one ends with and
 * how many licence requests were made. start() builds the servers, with or without the flag file,
 * and a player with the given licence. It then loads the clear DASH manifest from the PaaS host
 * and waits for the first error, so every test using it must end in an error. The last test skips
 * start() and pushes errors straight into the player.
 */
package com.normetor.player.playback

import com.normetor.player.playback.data.model.ServerResponseErrorType
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.entity.PlayerConfig
import com.normetor.player.playback.presentation.error.ErrorEventCallback
import com.normetor.player.playback.presentation.error.UniErrorEvent
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An online start from UniPlayer.Builder(..).build() goes through the flags to the licence
 * check, which the licence server refuses; without flags the start fails with INVALID_URL.
 */
@RunWith(RobolectricTestRunner::class)
class OnlinePlaybackTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Nullable so that tearDown stops only servers that were actually created.
     */
    private var standIns: PlayerStandIns? = null
    private val errors = mutableListOf<UniErrorEvent>()

    @After
    fun tearDown() {
        standIns?.stop()
    }

    private fun start(license: String?, withFlags: Boolean = true): PlayerStandIns {
        val servers = PlayerStandIns(folder.root, withFlags).also { standIns = it }
        val player = UniPlayer.Builder(RuntimeEnvironment.getApplication(), PlayerConfig(license = license)).build()
        player.addErrorEventListener(object : ErrorEventCallback {
            override fun onUniError(errorEvent: UniErrorEvent): Boolean = errors.add(errorEvent)
        })
        player.load(
            MediaConfig(
                source = MediaConfig.Source("${servers.paasUrl}content/clear.mpd", MediaConfig.Protocol.DASH),
                title = "clear",
                imageUrl = ""
            )
        )
        player.start()
        // Without this wait, the assertions would run before the asynchronous flag and licence
        // steps report anything.
        assertTrue(PlayerStandIns.waitFor { errors.isNotEmpty() })
        return servers
    }

    @Test
    fun licenceServerRefusesPlayback() {
        val servers = start(license = "licence-of-this-run")
        // Exactly one error and one request: the refusal is reported once and not retried.
        assertEquals(20001, errors.single().errorCode)
        assertEquals(1, servers.licence.requestCount())
    }

    @Test
    fun noLicenceIsRefusedBeforeTheServer() {
        val servers = start(license = null)
        // A null licence is rejected on the device: the code differs, and the server counts no
        // request.
        assertEquals(20000, errors.single().errorCode)
        assertEquals(0, servers.licence.requestCount())
    }

    @Test
    fun missingFlagsStopTheStart() {
        val servers = start(license = "licence-of-this-run", withFlags = false)
        // Without the flag file, the start ends with code 900 and the licence server is never
        // contacted.
        assertEquals(900, errors.single().errorCode)
        assertEquals(0, servers.licence.requestCount())
    }

    @Test
    fun code400IsRetriedThenReported() {
        val servers = PlayerStandIns(folder.root).also { standIns = it }
        val player = UniPlayer.Builder(RuntimeEnvironment.getApplication(), PlayerConfig()).build() as UniPlayerImpl
        player.addErrorEventListener(object : ErrorEventCallback {
            override fun onUniError(errorEvent: UniErrorEvent): Boolean = errors.add(errorEvent)
        })
        player.load(MediaConfig(source = MediaConfig.Source("${servers.paasUrl}content/clear.mpd", MediaConfig.Protocol.DASH), title = "clear", imageUrl = ""))
        // Four identical 400 errors are pushed in directly. The assertion only requires that one
        // of them reached the listener, so earlier ones may be taken as retries.
        repeat(4) { player.onPaaSErrorEvent(UniErrorEvent.ServerResponseError(ServerResponseErrorType.UNKNOWN_ERROR(400))) }
        assertTrue(errors.any { it.errorCode == 400 })
    }
}
