/*
 * Binds the player-title layout to a PlayerTitleView and updates it from PlayerTitleStateEvent
 * values on the shared bus. It binds the container in the constructor, then collects the events on
 * the bus lifecycle scope. Show and hide commands use the event's animation flag, and text updates
 * go to the main title, channel or time fields. Other event types are ignored here but remain
 * visible through userInteractionEvents.
 */
package com.normetor.player.playback.presentation.stb.components

import android.view.View
import android.view.ViewGroup
import com.normetor.player.playback.databinding.ViewPlayerTitleBinding
import com.normetor.player.playback.presentation.stb.components.event.PlayerTitleStateEvent
import com.normetor.player.playback.presentation.stb.components.ui.PlayerTitleView
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.util.component.UIComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal open class PlayerTitleComponent(
    val container: ViewGroup,
    val bus: EventBusFactory
) : UIComponent<PlayerTitleStateEvent> {

    /**
     * Assigned during construction by initView, so containerId is valid once the constructor
     * returns.
     */
    lateinit var uiView: PlayerTitleView
    override val containerId: Int
        get() = uiView.containerId

    init {
        initView(container, bus)
    }

    /**
     * This is the same bus stream the collector below consumes, so subscribers see command events
     * as well as the view's own reports.
     */
    override val userInteractionEvents: Flow<PlayerTitleStateEvent>
        get() = bus.getSafeManagedObservable(PlayerTitleStateEvent::class.java)

    private fun initView(container: ViewGroup, bus: EventBusFactory) {
        // bind throws if the container is missing views the title layout requires.
        val binding = ViewPlayerTitleBinding.bind(container)
        uiView = PlayerTitleView(binding, bus)

        // The collection stops when bus.lifecycleScope is cancelled.
        bus.getSafeManagedObservable(PlayerTitleStateEvent::class.java).onEach {
            when (it) {
                is PlayerTitleStateEvent.ShowPanel -> {
                    if (it.animation) {
                        uiView.showWithAnimation()
                    } else {
                        uiView.show()
                    }
                }
                is PlayerTitleStateEvent.HidePanel -> {
                    if (it.animation) {
                        uiView.hideWithAnimation()
                    } else {
                        uiView.hide()
                    }
                }
                is PlayerTitleStateEvent.UpdateMainTitle -> {
                    uiView.updateMainTitle(it.text)
                    // Setting the main title also forces it visible, while the subtitle updates
                    // leave visibility unchanged.
                    uiView.changeMainTitleVisibility(View.VISIBLE)
                }
                is PlayerTitleStateEvent.UpdateSubTitleChannel -> {
                    uiView.updateSubTitleChannel(it.text)
                }
                is PlayerTitleStateEvent.UpdateSubTitleTime -> {
                    uiView.updateSubTitleTime(it.text)
                }
                // The animation state is the view's own report to the listeners of the bus.
                else -> Unit
            }
        }.launchIn(bus.lifecycleScope)
    }
}
