/*
 * Binds a ThumbnailSeekingPanelView to the player control layout, gives it to a
 * ThumbnailSeekingManager, and turns bus SeekStateEvent values into manager calls. StartSeekMode
 * shows the panel and forces a full thumbnail fill, SeekTo moves the strip, and EndSeekMode resets
 * the manager and hides the panel. Every event is ignored while the manager reports no thumbnail
 * seeking support.
 */
package com.normetor.player.playback.presentation.stb.components

import android.view.ViewGroup

import com.normetor.player.playback.databinding.ViewPlayerControlBinding
import com.normetor.player.playback.presentation.stb.components.event.SeekStateEvent
import com.normetor.player.playback.presentation.stb.components.ui.ThumbnailSeekingPanelView
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.util.component.UIComponent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class ThumbnailSeekingComponent(
    val container: ViewGroup,
    val bus: EventBusFactory,
    private val thumbnailSeekingManager: ThumbnailSeekingManager
) : UIComponent<Unit> {

    lateinit var uiView: ThumbnailSeekingPanelView

    init {
        initView(container, bus)
    }

    private fun initView(
        parent: ViewGroup,
        bus: EventBusFactory
    ) {
        val binding = ViewPlayerControlBinding.bind(parent)
        uiView = ThumbnailSeekingPanelView(binding, bus)

        // Has to run before events are collected, because seekTo and stopSeek use the manager's
        // lateinit bar and time label that this call sets.
        thumbnailSeekingManager.apply {
            setThumbnailSeekingPanelView(uiView)
        }

        bus.getSafeManagedObservable(SeekStateEvent::class.java)
            .onEach { viewState ->
                if (!thumbnailSeekingManager.isSupportThumbnailSeeking()) return@onEach
                when (viewState) {
                    is SeekStateEvent.StartSeekMode -> {
                        uiView.show()
                        // Passing true refills every slot even when the progress equals the
                        // manager's last progress.
                        thumbnailSeekingManager.seekTo(viewState.progress, true)
                    }
                    is SeekStateEvent.SeekTo -> {
                        thumbnailSeekingManager.seekTo(viewState.progress)
                    }
                    is SeekStateEvent.EndSeekMode -> {
                        // stopSeek clears the cached duration and seek positions, so the next
                        // StartSeekMode loads them again.
                        thumbnailSeekingManager.stopSeek()
                        uiView.hide()
                    }
                }
            }
            .launchIn(bus.lifecycleScope)
    }

    override val containerId: Int get() = uiView.containerId

    /**
     * The component reports no user events of its own.
     */
    override val userInteractionEvents: Flow<Unit>
        get() = emptyFlow()
}
