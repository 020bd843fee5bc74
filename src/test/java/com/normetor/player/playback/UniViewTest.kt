package com.normetor.player.playback

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.playback.domain.model.PaaSDialogEvent
import com.normetor.player.playback.domain.model.PseConfirmDialogData
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.UniView
import com.normetor.player.playback.presentation.callback.DefaultDialogEventListener
import com.normetor.player.playback.presentation.dialog.DefaultErrorDialogFragment
import com.normetor.player.playback.presentation.dialog.setting.DefaultSettingDialogFragment
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.entity.OfflineMediaConfig
import com.normetor.player.playback.presentation.entity.PanelType
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.PlayerConfig
import com.normetor.player.playback.presentation.menu.DefaultMenuFactory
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

/**
 * The player in a host screen as the app builds it: UniView with the embedded control panel, the
 * default menu items and dialog listener. The licence refusal ends in the error dialog.
 * The panel's buttons drive the player. The settings dialog opened from its menu item changes
 * the playback speed.
 */
@RunWith(RobolectricTestRunner::class)
class UniViewTest {
    /**
     * Each test gets a fresh root folder, which both PlayerStandIns and the offline content are
     * written into.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var standIns: PlayerStandIns
    /**
     * A new test instance is made for every test, so each test gets its own set-up activity and
     * UniView.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val view = UniView(activity)
    private lateinit var player: UniPlayer

    @Before
    fun setUp() {
        PlayerStandIns.addAacDecoder()
        standIns = PlayerStandIns(folder.root)
        activity.setContentView(view)
        view.setupControlPanel(enable = true, panelType = PanelType.EMBEDDED, isLive = false)
        // The licence string is passed in through PlayerConfig to the builder, before the player
        // is attached to the view.
        player = UniPlayer.Builder(activity, PlayerConfig(license = "licence-of-this-run")).build()
        view.setUnifiedPlayer(player)
        view.setDialogEventListener(DefaultDialogEventListener(activity, view))
        // The bottom menu holds one item, the settings entry made by DefaultMenuFactory for this
        // view.
        view.setupBottomMenuItems(listOf(DefaultMenuFactory(view).createSettingMenuItem()))
    }

    @After
    fun tearDown() {
        player.release()
        standIns.stop()
        DownloadUtil.releaseAll()   // the offline flow built its DownloadManager on this test's Application
    }

    /**
     * Every dialog the listener adds uses the same TAG, so this one lookup finds the error,
     * settings or PSE dialog, and returns null once it is dismissed.
     */
    private fun shownDialog() = activity.supportFragmentManager.findFragmentByTag(DefaultDialogEventListener.TAG)

    @Test
    fun licenceRefusalShowsTheErrorDialog() {
        player.load(MediaConfig(MediaConfig.Source("${standIns.paasUrl}content/clear.mpd", MediaConfig.Protocol.DASH), "clear", imageUrl = ""))
        player.start()
        // Waits for the error dialog, then checks its message text carries the bracketed code
        // "(20001)".
        assertTrue(PlayerStandIns.waitFor { shownDialog() is DefaultErrorDialogFragment })
        val message = shownDialog()!!.requireView().requireViewById<TextView>(R.id.tv_msg).text.toString()
        assertTrue(message, message.contains("(20001)"))
    }

    @Test
    fun panelButtonsAndSettingsDialogDriveThePlayer() {
        val mpd = PlayerStandIns.offlineContent(folder.root)
        // The offline manifest is loaded by its file URI with playWhenReady false, so the player
        // prepares without playing until the play button is clicked.
        player.load(OfflineMediaConfig(title = "lesson", mpdUrl = mpd.toURI().toString(), playWhenReady = false))
        player.start()
        // Waits up to 15 s until there is a current window, a positive duration and no stall,
        // which means the content is ready.
        assertTrue(PlayerStandIns.waitFor(15_000) { player.currentWindow != null && player.duration > 0 && !player.isStalled() })
        assertEquals("lesson", view.requireViewById<TextView>(R.id.title).text.toString())

        view.requireViewById<View>(R.id.play_button).performClick()
        assertTrue(PlayerStandIns.waitFor { player.isPlaying() })
        // Once playback starts, the panel shows the pause button, and the next click on it must
        // pause the player.
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.pause_button).visibility)
        view.requireViewById<View>(R.id.pause_button).performClick()
        assertTrue(PlayerStandIns.waitFor { player.isPaused() })

        view.requireViewById<View>(R.id.setting_button).performClick()
        assertTrue(PlayerStandIns.waitFor { shownDialog() is DefaultSettingDialogFragment })
        // Tapping the speed row opens the choice list, and the list only appears after a later
        // pass.
        shownDialog()!!.requireView().requireViewById<View>(R.id.ll_speed_container).performClick()
        lateinit var choices: RecyclerView
        assertTrue(PlayerStandIns.waitFor {
            // findViewById returns null until the list exists; the also-block stores it in choices
            // as soon as it does.
            shownDialog()!!.requireView().findViewById<RecyclerView>(R.id.rv_setting_choices)?.also { choices = it } != null
        })
        // The list is measured and laid out by hand at 800x1600 so the RecyclerView creates its
        // row views. single then requires exactly one row titled "1.5x".
        choices.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        choices.layout(0, 0, 800, 1600)
        val row = (0 until choices.childCount).map { choices.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.tv_title).text == "1.5x" }
        row.performClick()
        // Choosing a row sets the speed to 1.5 and closes the dialog. The player stays in READY,
        // which is read from UniPlayerImpl because playbackState is accessed on that type.
        assertTrue(PlayerStandIns.waitFor { player.currentPlaybackSpeed == 1.5f })
        assertTrue(PlayerStandIns.waitFor { shownDialog() == null })
        assertEquals(PlaybackState.READY, (player as com.normetor.player.playback.presentation.presenter.UniPlayerImpl).playbackState)
    }

    @Test
    fun recreatedPseConfirmDialogKeepsItsTexts() {
        // A separate controller is kept so this activity can be recreated later.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        DefaultDialogEventListener(host, UniView(host))
            .onShowDialog(PaaSDialogEvent.PseConfirmEvent(PseConfirmDialogData(true, 480, 0L, MediaConfig.PSEMode.SAVING)))
        // Runs the pending show transaction now; otherwise no fragment would exist yet to be saved
        // and restored by recreate.
        host.supportFragmentManager.executePendingTransactions()
        // After recreation the restored dialog is found under the same TAG, and its title must
        // still be the saving-mode PSE string.
        val recreated = controller.recreate().get()
        val dialog = recreated.supportFragmentManager.findFragmentByTag(DefaultDialogEventListener.TAG)!!
        assertEquals(recreated.getString(R.string.title_for_entering_saving_pse),
            dialog.requireView().requireViewById<TextView>(R.id.tv_title).text.toString())
    }
}
