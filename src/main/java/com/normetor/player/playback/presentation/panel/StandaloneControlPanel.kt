/*
 * Drives a standalone player control panel view from its inflated layout. Its buttons are
 * registered in the shared viewMap and wired to this panel as click and progress-bar listener. The
 * overridden hooks switch between the live and on-demand layouts, cast controls, loading state and
 * the play, pause and replay buttons. Playback progress comes in through updateSeekbar, which only
 * pushes values into five flows. The collectors started in onAttachedToWindow apply those values
 * to the seek bar, time labels, live indicator and seek buttons while the lifecycle is at least
 * STARTED.
 */
package com.normetor.player.playback.presentation.panel

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.normetor.player.common.data.extension.showOrInvisible
import com.normetor.player.playback.R
import com.normetor.player.playback.cast.presentation.CaaS
import com.normetor.player.playback.databinding.ViewStandaloneControlPanelBinding
import com.normetor.player.playback.domain.delegate.UniContract.View.ViewType
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.manager.ThumbnailViewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class StandaloneControlPanel : PaaSBaseControlPanel {
    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * declaration order, so the layout is already inflated into this view when initView runs.
     */
    private val binding = ViewStandaloneControlPanelBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
    }

    /**
     * Assigned after the init block, so this manager does not exist yet while initView is running.
     */
    private val thumbnailManager = ThumbnailViewManager(this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Both the live button and the on-demand bottom menu are first set to GONE and then exactly
     * one is shown. Rewind and fast-forward become INVISIBLE, which keeps their space, for live
     * content, though the live-edge collector below can change them again.
     */
    override fun changeControlPanel(isLive: Boolean) {
        layoutTopMenu()
        layoutBottomMenu()

        binding.controlPanel.liveButton.visibility = View.GONE
        binding.controlPanel.vodBottomMenu.visibility = View.GONE

        if (isLive) {
            binding.controlPanel.liveButton.visibility = View.VISIBLE
        } else {
            binding.controlPanel.vodBottomMenu.visibility = View.VISIBLE
        }

        binding.controlPanel.rewindButton.showOrInvisible(!isLive)
        binding.controlPanel.fastForwardButton.showOrInvisible(!isLive)
    }

    override fun initViewMap() {
        binding.controlPanel.backButton.visibility = View.VISIBLE

        // Views are stored under integer keys in viewMap. Keys 5, 12, 13, 16, 17 and 19 are not
        // registered by this panel, and the cast button is wired for clicks without a key.
        with(viewMap) {
            put(1, binding.controlPanel.rootLayout)
            put(2, binding.controlPanel.topControlPanel)
            put(3, binding.controlPanel.midControlPanel)
            put(4, binding.controlPanel.bottomControlPanel)
            put(6, binding.controlPanel.bottomMenuRegion)
            put(7, binding.controlPanel.bottomControllerBar)

            put(8, binding.controlPanel.playButton)
            put(9, binding.controlPanel.pauseButton)
            put(10, binding.controlPanel.replayButton)
            put(11, binding.loadingBar)
            put(14, binding.controlPanel.rewindButton)
            put(15, binding.controlPanel.fastForwardButton)
            put(18, binding.controlPanel.backButton)
            put(0, binding.settingsButton)
            put(20, binding.controlPanel.liveButton)
            put(21, binding.controlPanel.progressBar)
            put(22, binding.castLayout.stopCastButton)
        }

        with(binding) {
            // This panel is the single click handler for all these views and also the progress
            // bar's listener.
            settingsButton.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.rootLayout.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.midControlPanel.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.playButton.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.pauseButton.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.replayButton.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.rewindButton.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.fastForwardButton.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.liveButton.setOnClickListener(this@StandaloneControlPanel)
            controlPanel.progressBar.addListener(this@StandaloneControlPanel)
            controlPanel.backButton.setOnClickListener(this@StandaloneControlPanel)
            castLayout.castButton.setOnClickListener(this@StandaloneControlPanel)
            castLayout.stopCastButton.setOnClickListener(this@StandaloneControlPanel)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Without a lifecycle owner in the view tree no collector starts, so values emitted by
        // updateSeekbar never reach the views.
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this) ?: return

        // Each flow is collected in its own child coroutine so the five collectors run side by
        // side. All of them end with the owner's lifecycleScope.
        lifecycleOwner.lifecycleScope.launch {
            launch {
                // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and
                // resumes when it returns, and null values are dropped.
                onLiveEdgeFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .filterNotNull()
                    .collectLatest { isOnLiveEdge ->
                        Log.d("initObserver", "onLiveEdge: $isOnLiveEdge")

                        with(binding.controlPanel.liveButton) {
                            // At the live edge the remaining-time label is hidden. Off the edge it
                            // is shown only if the live button is currently visible, so on-demand
                            // layouts never show it.
                            if (isOnLiveEdge) {
                                setImageResource(R.drawable.ic_live_on)
                                binding.controlPanel.livePosition.visibility = GONE
                            } else {
                                setImageResource(R.drawable.ic_live_off)
                                if (binding.controlPanel.liveButton.visibility == VISIBLE) {
                                    binding.controlPanel.livePosition.visibility = VISIBLE
                                }
                            }
                        }

                        // Seeking buttons are hidden while at the live edge and shown as soon as
                        // playback falls behind it.
                        binding.controlPanel.rewindButton.showOrInvisible(!isOnLiveEdge)
                        binding.controlPanel.fastForwardButton.showOrInvisible(!isOnLiveEdge)
                    }
            }

            launch {
                onContentPositionAndDuration.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .filterNotNull()
                    .collectLatest { (currentContentPos, maxContentPos) ->
                        Log.d("initObserver", "onContentPositionAndDuration: $currentContentPos, $maxContentPos")

                        // seekBar
                        val currentTimeRemaining = maxContentPos - currentContentPos
                        // Formatting runs on the Default dispatcher. Because of collectLatest, a
                        // newer position pair cancels formatting that is still in progress. For
                        // example, current 45000 and max 120000 give remaining 75000, and all
                        // three are passed to getDurationTimeString.
                        val (currentTimeStr, maxTimeStr, timeRemainingStr) = withContext(Dispatchers.Default) {
                            arrayOf(
                                getDurationTimeString(currentContentPos),
                                getDurationTimeString(maxContentPos),
                                getDurationTimeString(currentTimeRemaining)
                            )
                        }

                        with(binding.controlPanel) {
                            // Position and duration are pushed to the progress bar together with
                            // their text labels on every emission, so an earlier updateDuration
                            // value is overwritten here.
                            progressBar.setPosition(currentContentPos)
                            mezzaninePosition.text = currentTimeStr

                            progressBar.setDuration(maxContentPos)
                            mezzanineDuration.text = maxTimeStr

                            livePosition.text = timeRemainingStr
                        }
                    }
            }

            launch {
                onBufferedPosFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .filterNotNull()
                    .collectLatest { bufferedPos ->
                        Log.d("initObserver", "onBufferedPos: $bufferedPos")

                        binding.controlPanel.progressBar.setBufferedPosition(bufferedPos)
                    }
            }

            launch {
                onChangeFastForwardFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .filterNotNull()
                    .collectLatest {
                        Log.d("initObserver", "onChangeFastForward: $it")

                        // Receives the fast-forward flag that updateSeekbar computes.
                        setKksPrimaryEnabled(it)
                    }
            }

            launch {
                onChangeRewindFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .filterNotNull()
                    .collectLatest {
                        Log.d("initObserver", "onChangeRewind: $it")

                        // Receives the rewind flag, which is true only while the position is above
                        // 0.
                        setKksSecondaryEnabled(it)
                    }
            }
        }
    }

    override fun showCastView(showed: Boolean) {
        with(binding.castLayout) {
            // The cast button and the stop-cast button always share one visibility.
            castButton.visibility = if (showed) VISIBLE else GONE
            stopCastButton.visibility = if (showed) VISIBLE else GONE
            val receiverName = CaaS.getReceiverName()
            // When no receiver name is available, castingText keeps whatever text it had before.
            if (receiverName != null) {
                castingText.text = String.format(resources.getString(R.string.casting_on_name), receiverName)
            }
        }
    }

    override fun changePlayButtonType(viewType: ViewType) {
        binding.controlPanel.run {
            // All three play-state buttons are made invisible first, so at most one is visible
            // afterwards. If getViewByType returns null, none is shown.
            playButton.showOrInvisible(false)
            pauseButton.showOrInvisible(false)
            replayButton.showOrInvisible(false)
        }

        getViewByType(viewType)?.let {
            it.isClickable = true
            it.showOrInvisible(true)
        }
    }

    override fun changeSeekbarStyle(isLive: Boolean, isDVR: Boolean) {
        binding.controlPanel.progressBar.run {
            // Non-live content always gets an enabled seek bar. Live content gets one only with
            // DVR: isLive true and isDVR false give false, so the bar is GONE and disabled.
            val enable = !isLive or isDVR
            visibility = if (enable) VISIBLE else GONE
            isEnabled = enable
        }
    }

    override fun setThumbnailEnd() {
        thumbnailManager?.onEnd()
    }

    override fun setThumbnailStart(currentPos: Long) {
        thumbnailManager?.onStart(currentPos)
    }

    override fun showLoading(visible: Boolean) {
        binding.run {
            loadingBar.showOrInvisible(visible)
            // The loading bar and the main button layout are always in opposite states.
            controlPanel.mainButtonLayout.showOrInvisible(!visible)
        }
    }

    override fun updateDuration(duration: Long) {
        // Only the bar's duration changes here. The duration label is updated on the next emission
        // to onContentPositionAndDuration.
        binding.controlPanel.progressBar.setDuration(duration)
    }

    override fun updateSeekbar(contentPos: Long, bufferedPos: Long, contentDuration: Long, isOnLiveEdge: Boolean) {
        // Emits without suspending, so it can be called outside a coroutine. The views change only
        // when the collectors from onAttachedToWindow are active.
        onLiveEdgeFlow.tryEmit(isOnLiveEdge)

        onContentPositionAndDuration.tryEmit(contentPos to contentDuration)

        onBufferedPosFlow.tryEmit(bufferedPos)

        // Fast-forward stays enabled only while more than 500 ms remain. For example, with a
        // duration of 60000, position 59400 gives true and 59600 gives false.
        onChangeFastForwardFlow.tryEmit(contentPos < contentDuration - 500L)

        // Rewind is disabled exactly at position 0 and enabled for any later position.
        onChangeRewindFlow.tryEmit(contentPos > 0)
    }

    override fun updateThumbnailFrame(bitmap: Bitmap?) {
        thumbnailManager?.updateFrame(bitmap)
    }

    override fun updateThumbnailPosition(currentPos: Long) {
        thumbnailManager?.updatePosition(currentPos)
    }

    override fun updateUI(content: Content) {
        binding.controlPanel.titleText.text = content.title
        // The title is written directly, and setTagToAdjustVisibility also receives the whole
        // content object.
        setTagToAdjustVisibility(content)
    }
}
