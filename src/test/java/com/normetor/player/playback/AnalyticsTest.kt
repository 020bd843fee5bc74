/*
 * Checks from end to end that analytics posts leave the player carrying one licence session token.
 * The test starts the local servers and builds a player with analytics tags. It loads a clear DASH
 * manifest from the PaaS host, starts it, and then polls the events the PaaS server recorded.
 * Polling stops once both a heartbeat and the start-up-time event appear. Only then are the token
 * and the tags checked.
 */
package com.normetor.player.playback

import com.normetor.player.analytics.presentation.main.AnalyticsConfig
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.entity.PlayerConfig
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
 * With an AnalyticsConfig, the licence session token reaches analytics; the heartbeat and the
 * playback events held until then are posted to the events host with that token.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var standIns: PlayerStandIns

    @After
    fun tearDown() = standIns.stop()

    @Test
    fun eventsAndHeartbeatArePostedWithTheLicenceToken() {
        standIns = PlayerStandIns(folder.root)
        val player = UniPlayer.Builder(RuntimeEnvironment.getApplication(), PlayerConfig(license = "licence-of-this-run"))
            .setAnalyticsConfig(AnalyticsConfig(tags = listOf("course-video")))
            .build()
        player.load(
            MediaConfig(
                source = MediaConfig.Source("${standIns.paasUrl}content/clear.mpd", MediaConfig.Protocol.DASH),
                title = "clear",
                imageUrl = ""
            )
        )
        player.start()
        val events = standIns.paas.events()
        // waitFor drives the main looper between checks, so the player's scheduled work, the
        // periodic heartbeat included, gets a chance to run.
        assertTrue(PlayerStandIns.waitFor {
            events.any { "\"HEARTBEAT\"" in it.body } && events.any { "PLAYBACK_BEGAN_PLAYER_STARTUP_TIME" in it.body }
        })
        // One distinct token across every recorded post means events queued before the token
        // arrived were not sent with another or a missing one. The next line rules out an empty
        // token.
        assertEquals(1, events.map { it.token }.distinct().size)
        assertTrue(events.first().token.isNotEmpty())
        // The start-up event came before the token: it was held and posted with it, with the tags.
        assertTrue(events.single { "PLAYBACK_BEGAN_PLAYER_STARTUP_TIME" in it.body }.body.contains("course-video"))
        player.release()
    }
}
