/*
 * Plays a stream in an embedded player screen. onCreate builds the view model from intent extras
 * and initializes its player, then configures the player view's control panel, settings and menus
 * and attaches the view model's player. Lifecycle callbacks then drive that player: load and start
 * on start, play on resume, pause on pause, stop on stop, release on destroy. The fullscreen menu
 * item switches screen orientation, the action bar and system UI flags.
 */
package com.tw.beltaza.course

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.normetor.player.playback.presentation.entity.PanelType
import com.normetor.player.playback.presentation.entity.SettingOptionConfig
import com.normetor.player.playback.presentation.callback.DefaultDialogEventListener
import com.normetor.player.playback.presentation.menu.DefaultMenuFactory
import com.tw.beltaza.course.fragment.VideoViewModelFactory
import com.tw.beltaza.databinding.ActivityVideoBinding

class VideoActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityVideoBinding
    private lateinit var mainViewModel: VideoViewModel
    /**
     * Null until createBottomMenuItems assigns it; only that method sets it.
     */
    private var fullscreenButton: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Nothing in the app starts this screen: the stream and its token come as extras named after the factory's parameters.
        mainViewModel = ViewModelProvider(this, VideoViewModelFactory(intent.getStringExtra("mpdUrl").orEmpty(),
            intent.getStringExtra("token").orEmpty(), true))[VideoViewModel::class.java]
        // Runs before configurePlayer, whose last step hands mainViewModel.player to the view.
        mainViewModel.initializePlayer(this)
        configurePlayer()
    }

    private fun configurePlayer() {
        viewBinding.playerView.setupControlPanel(
            enable = true, panelType = PanelType.EMBEDDED, isLive = false
        )
        viewBinding.playerView.enablePlaybackControlsAuto(enable = false)

        viewBinding.playerView.configureSettingOption(
            settingOptionConfig = SettingOptionConfig(
                forceHideResolution = false
            )
        )

        // The player is attached after the panel and setting options are set; the dialog listener
        // and menus are installed afterwards.
        viewBinding.playerView.setUnifiedPlayer(mainViewModel.player)
        customizationPlayerUI()
    }

    private fun customizationPlayerUI() {
        viewBinding.playerView.setDialogEventListener(
            listener = DefaultDialogEventListener(this@VideoActivity, viewBinding.playerView)
        )

        viewBinding.playerView.setupTopMenuItems(menuItems = createTopMenuItems())
        viewBinding.playerView.setupBottomMenuItems(menuItems = createBottomMenuItems())
    }

    private fun createTopMenuItems(): List<View> {
        val menuFactory = DefaultMenuFactory(playerView = viewBinding.playerView)
        val infoMenuItem = menuFactory.createInfoMenuItem()
        val shareMenuItem = menuFactory.createShareMenuItem {
            // Share your link in here
        }
        return listOf(infoMenuItem, shareMenuItem)
    }

    private fun createBottomMenuItems(): List<View> {
        val menuFactory = DefaultMenuFactory(playerView = viewBinding.playerView)
        // The callback gets the new state: true forces landscape, hides the action bar and enters
        // sticky immersive fullscreen with hidden navigation; false restores portrait, shows the
        // action bar and clears the flags.
        fullscreenButton = menuFactory.createFullScreenMenuItem { isFullScreen ->
            if (isFullScreen) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                supportActionBar?.hide()
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                supportActionBar?.show()
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
        val settingMenuItem = menuFactory.createSettingMenuItem()
        // The setting item comes first and the fullscreen item second; the non-null assertion
        // holds because fullscreenButton was assigned just above.
        return listOf(settingMenuItem, fullscreenButton!!)
    }

    /**
     * This runs each time the screen becomes visible, so after onStop's stopPlayer the player is
     * loaded and started again.
     */
    override fun onStart() {
        super.onStart()
        mainViewModel.loadPlayer()
        mainViewModel.startPlayer()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.playPlayer()
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.pausePlayer()
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.stopPlayer()
    }

    /**
     * Releases the player before calling super, unlike the other callbacks, which call super
     * first.
     */
    override fun onDestroy() {
        mainViewModel.releasePlayer()
        super.onDestroy()
    }

    companion object {
         private const val RECEIVER_BACKGROUND_IMAGE = "https://www.pngmart.com/files/2/Pikachu-PNG-Transparent-Image.png"
    }
}
