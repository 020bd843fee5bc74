/*
 * Binds a RecommendationView to the player control layout and drives it from the
 * RecommendationStateEvent values it collects off the bus in the bus lifecycle scope. Show, hide,
 * listener, view-id, visibility and layout-listener events go straight to the view. The two height
 * events store the reported panel heights, and once both are known they set the collapsed peek
 * height. userInteractionEvents hands out that same bus stream of RecommendationStateEvent.
 */
package com.normetor.player.playback.presentation.stb.components

import android.view.ViewGroup

import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.ViewPlayerControlBinding
import com.normetor.player.playback.presentation.stb.components.event.RecommendationStateEvent
import com.normetor.player.playback.presentation.stb.components.ui.RecommendationView
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.util.component.UIComponent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RecommendationComponent(
    val container: ViewGroup,
    val bus: EventBusFactory
) : UIComponent<RecommendationStateEvent> {

    lateinit var uiView: RecommendationView

    /**
     * Int.MIN_VALUE marks a height that has not been reported yet; no peek height is computed
     * until both panel heights have arrived.
     */
    private var playerPanelHeight = Int.MIN_VALUE
    private var recommendPanelHeight = Int.MIN_VALUE
    private var collapsedPeekHeight = Int.MIN_VALUE

    init {
        // Read in init before initView, so the value is in place before any height event can be
        // collected.
        collapsedPeekHeight =
            container.context.resources.getDimensionPixelOffset(R.dimen.peek_height_recommendation_panel_collapsed)
        initView(container, bus)
    }

    private fun initView(
        parent: ViewGroup,
        bus: EventBusFactory
    ) {
        val binding = ViewPlayerControlBinding.bind(parent)
        uiView = RecommendationView(binding, bus)

        bus.getSafeManagedObservable(RecommendationStateEvent::class.java)
            .onEach { viewState ->
                when (viewState) {
                    is RecommendationStateEvent.ShowRecommendPanel -> {
                        uiView.show()
                    }
                    is RecommendationStateEvent.HideRecommendPanel -> {
                        uiView.hide()
                    }
                    is RecommendationStateEvent.UpdatePlayerPanelHeight -> {
                        playerPanelHeight = viewState.height
                        // The player panel's layout listener is dropped once its height has been
                        // received.
                        uiView.unregisterPlayerPanelLayoutChangeListener()
                        if (playerPanelHeight != Int.MIN_VALUE && recommendPanelHeight != Int.MIN_VALUE) {
                            // The peek is the collapsed peek plus the difference between the
                            // panels, e.g. player 400, recommend 300, collapsed 48 gives 400 - 300
                            // + 48 = 148.
                            val peekHeight =
                                playerPanelHeight - recommendPanelHeight + collapsedPeekHeight
                            uiView.updatePeekHeight(peekHeight)
                        }
                    }
                    is RecommendationStateEvent.UpdateRecommendPanelHeight -> {
                        recommendPanelHeight = viewState.height
                        uiView.unregisterRecommendPanelLayoutChangeListener()
                        // Same guard as the player branch, so whichever of the two heights arrives
                        // second triggers the peek update.
                        if (playerPanelHeight != Int.MIN_VALUE && recommendPanelHeight != Int.MIN_VALUE) {
                            val peekHeight =
                                playerPanelHeight - recommendPanelHeight + collapsedPeekHeight
                            uiView.updatePeekHeight(peekHeight)
                        }
                    }
                    is RecommendationStateEvent.SetRecommendationListener -> {
                        uiView.setRecommendationCallback(viewState.recommendationEventListener)
                    }
                    is RecommendationStateEvent.SetRecommendationViewId -> {
                        uiView.setRecommendationViewId(viewState.viewId)
                    }
                    is RecommendationStateEvent.ClearRecommendationViewId -> {
                        uiView.clearRecommendationViewId()
                    }
                    is RecommendationStateEvent.UpdateRecommendationPanelVisible -> {
                        uiView.updatePanelVisible(viewState.visible)
                    }

                    is RecommendationStateEvent.RegisterRecommendationPanelLayoutListener -> {
                        uiView.registerRecommendPanelLayoutListener()
                    }
                    // The inflate result is the view's own report to the listeners of the bus.
                    else -> Unit
                }
            }
            .launchIn(bus.lifecycleScope)
    }

    /**
     * Delegates to uiView, which init sets, so it can be read as soon as construction is done.
     */
    override val containerId: Int get() = uiView.containerId

    /**
     * Each read asks the bus again for the RecommendationStateEvent stream that initView also
     * consumes.
     */
    override val userInteractionEvents: Flow<RecommendationStateEvent>
        get() = bus.getSafeManagedObservable(RecommendationStateEvent::class.java)
}
