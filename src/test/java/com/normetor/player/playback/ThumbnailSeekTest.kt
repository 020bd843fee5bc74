/*
 * Exercises the player's thumbnail-seek step on its own. Each test builds a player, enables
 * thumbnail seeking through PlayerOptions, and runs handleGetThumbnailSeeking with a VTT location.
 * It then inspects seekDataProvider. Files are served by a ContentServer rooted at the temporary
 * folder, so a path under that folder is appended to its base URL.
 */
package com.normetor.player.playback

import android.graphics.Bitmap
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import com.normetor.player.playback.presentation.entity.PlayerConfig
import com.normetor.player.playback.presentation.entity.PlayerOptions
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl
import com.normetor.player.playback.presentation.presenter.handleGetThumbnailSeeking
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.content.ContentServer
import java.io.File

/**
 * The thumbnail-seek provider the player builds from MediaConfig.thumbnailSeekingUrl (after an
 * online start, which the refusing licence server never allows here, so the player's step that
 * follows it is called directly): the WebVTT cues give the seek positions and each cue's tile is
 * cut from the sprite.
 */
@RunWith(RobolectricTestRunner::class)
class ThumbnailSeekTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Created lazily; start() returns the base URL that the VTT path is appended to.
     */
    private val server by lazy { ContentServer(folder.root) }

    @After
    fun tearDown() = server.stop()

    @Test
    fun vttAndSpriteGiveSeekPositionsAndTiles() {
        // The sprite below is looked up relative to the working directory first, then two levels
        // up, so the test finds it from either directory.
        val dir = File(folder.root, "thumbs").apply { mkdirs() }
        // A 24x24 image of this project as the sprite: two 12x12 tiles side by side.
        File("src/main/res/drawable/btn_player_play.png").let { if (it.exists()) it else File("../../src/main/res/drawable/btn_player_play.png") }
            .copyTo(File(dir, "sprite.png"))
        // Cues start at 0 and 1000 ms. xywh takes the left tile at x 0 and the right one at x 12,
        // each 12 by 12.
        File(dir, "thumbs.vtt").writeText(
            "WEBVTT\n\n00:00:00.000 --> 00:00:01.000\nsprite.png#xywh=0,0,12,12\n\n" +
                "00:00:01.000 --> 00:00:02.000\nsprite.png#xywh=12,0,12,12\n"
        )
        val url = server.start() + "thumbs/thumbs.vtt"
        val player = UniPlayer.Builder(RuntimeEnvironment.getApplication(), PlayerConfig()).build() as UniPlayerImpl
        player.setPlayerOptions(PlayerOptions(isThumbnailSeekingEnabled = true))
        // runBlocking waits for the suspend step to finish, so the provider is set by the next
        // line.
        runBlocking { player.handleGetThumbnailSeeking(url) }
        val provider = player.seekDataProvider!!
        // Seek positions are the cue start times: 00:00:00.000 gives 0 and 00:00:01.000 gives
        // 1000.
        assertArrayEquals(longArrayOf(0L, 1000L), provider.seekPositions)

        var tile: Bitmap? = null
        // Index 1 asks for the second cue, whose tile is the right half of the sprite. The
        // callback may arrive later, hence the wait.
        provider.getThumbnail(1, PlaybackSeekDataProvider.ResultCallback { bitmap, _ -> tile = bitmap })
        assertTrue(PlayerStandIns.waitFor { tile != null })
        assertEquals(12, tile!!.width)
        assertEquals(12, tile!!.height)
    }

    @Test
    fun missingSpriteIsAnsweredWithNull() {
        File(folder.root, "thumbs").mkdirs()
        // The cue names an image that does not exist beside the VTT, so loading its tile fails.
        File(folder.root, "thumbs/thumbs.vtt").writeText("WEBVTT\n\n00:00:00.000 --> 00:00:01.000\nmissing.png#xywh=0,0,12,12\n")
        val player = UniPlayer.Builder(RuntimeEnvironment.getApplication(), PlayerConfig()).build() as UniPlayerImpl
        player.setPlayerOptions(PlayerOptions(isThumbnailSeekingEnabled = true))
        runBlocking { player.handleGetThumbnailSeeking(server.start() + "thumbs/thumbs.vtt") }
        var answered = false
        player.seekDataProvider!!.getThumbnail(0, PlaybackSeekDataProvider.ResultCallback { bitmap, _ -> answered = bitmap == null })
        assertTrue(PlayerStandIns.waitFor { answered })
    }

    @Test
    fun missingLocalVttGivesNoProvider() {
        val player = UniPlayer.Builder(RuntimeEnvironment.getApplication(), PlayerConfig()).build() as UniPlayerImpl
        player.setPlayerOptions(PlayerOptions(isThumbnailSeekingEnabled = true))
        // A plain path to a missing file: the step leaves the provider null instead of throwing.
        runBlocking { player.handleGetThumbnailSeeking(File(folder.root, "gone/thumbs.vtt").path) }
        assertEquals(null, player.seekDataProvider)
    }
}
