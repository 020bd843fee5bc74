/*
 * Plays the offline content until READY, then adds UniTVFragment over that same player and sends
 * key presses straight to its onKeyDown. The panel starts invisible. The first D-pad centre press
 * shows it and reports a single NORMAL control state. The play/pause key toggles playback both
 * ways. Back first hides the panel and is then no longer consumed.
 */
package com.normetor.player.playback

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.delegate.StateEventListener
import com.normetor.player.playback.presentation.entity.OfflineMediaConfig
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.PlayerConfig
import com.normetor.player.playback.presentation.stb.StateType
import com.normetor.player.playback.presentation.stb.UniTVFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The TV fragment on a UniPlayer from UniPlayer.Builder(..).build() brings up its control
 * panel on the first D-pad key, and the remote's play/pause key starts and pauses the player.
 */
@RunWith(RobolectricTestRunner::class)
class TvUiTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var standIns: PlayerStandIns

    @After
    fun tearDown() {
        standIns.stop()
        // The offline flow set these up on this test's Application; releasing them lets the next
        // test build its own.
        DownloadUtil.releaseAll()
    }

    @Test
    fun keysShowThePanelAndDrivePlayPause() {
        PlayerStandIns.addAacDecoder()
        standIns = PlayerStandIns(folder.root)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val states = mutableListOf<PlaybackState>()
        val player = UniPlayer.Builder(activity, PlayerConfig(license = "licence-of-this-run")).build()
        player.addStateEventListener(object : StateEventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: PlaybackState) {
                states.add(playbackState)
            }
        })
        player.load(OfflineMediaConfig(title = "lesson", mpdUrl = PlayerStandIns.offlineContent(folder.root).toURI().toString(), playWhenReady = false))
        player.start()
        assertTrue(PlayerStandIns.waitFor(15_000) { PlaybackState.READY in states })

        // The player is assigned before the commit, so it is in place by the time the fragment's
        // view is created.
        val fragment = UniTVFragment().apply { uniPlayer = player }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val controlStates = mutableListOf<StateType>()
        fragment.setControlStateEventListener { controlStates.add(it) }
        val panel = fragment.requireView().findViewById<View>(R.id.view_player_control)
        assertEquals(View.INVISIBLE, panel.visibility)

        // Presses go straight to the fragment with a null third argument; the Boolean result tells
        // whether the key was consumed.
        fun press(keyCode: Int) = fragment.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode), null)
        assertTrue(press(KeyEvent.KEYCODE_DPAD_CENTER))
        // The condition is never true: this only runs the main looper for about 200 ms so the
        // panel can finish showing.
        PlayerStandIns.waitFor(200) { false }
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(listOf(StateType.NORMAL), controlStates)

        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        assertTrue(PlayerStandIns.waitFor { player.isPlaying() })
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        assertTrue(PlayerStandIns.waitFor { !player.isPlaying() })

        assertTrue(press(KeyEvent.KEYCODE_BACK))
        assertEquals(View.INVISIBLE, panel.visibility)
        // With the panel already hidden, back is not consumed and is left to the activity.
        assertFalse(press(KeyEvent.KEYCODE_BACK))
        player.release()
    }
}
