/*
 * Binds the player-control layout to a PlayerControlView and drives it from events on a shared
 * bus. Construction binds the container and creates the view. It then starts collecting
 * PlayerControlStateEvent values on the bus's lifecycle scope, which keeps the collection alive as
 * long as that scope. Each command event maps to one view call, and other event types fall through
 * untouched. userInteractionEvents returns the same filtered stream from the bus. Consumers
 * therefore receive both the commands handled here and the events the view emits.
 */
package com.normetor.player.playback.presentation.stb.components

import android.view.ViewGroup
import com.normetor.player.playback.databinding.ViewPlayerControlBinding
import com.normetor.player.playback.presentation.stb.components.event.PlayerControlStateEvent
import com.normetor.player.playback.presentation.stb.components.ui.PlayerControlView
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.util.component.UIComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal open class PlayerControlComponent(
    val container: ViewGroup,
    val bus: EventBusFactory
) : UIComponent<PlayerControlStateEvent> {

    /**
     * This is assigned inside the constructor's init block, so containerId is readable as soon as
     * the object exists.
     */
    lateinit var uiView: PlayerControlView
    override val containerId: Int
        get() = uiView.containerId

    init {
        // The init block runs before any subclass body, so the view and the collector exist before
        // subclass code can use uiView.
        initView(container, bus)
    }

    private fun initView(container: ViewGroup, bus: EventBusFactory) {
        // ViewBinding.bind throws if the container lacks the views the layout requires, so the
        // container must already hold the inflated control layout.
        val viewPlayerControlBinding = ViewPlayerControlBinding.bind(container)
        uiView = PlayerControlView(viewPlayerControlBinding, bus)
        // The collector lives as long as bus.lifecycleScope, and events posted after that scope is
        // cancelled are no longer applied to the view.
        bus.getSafeManagedObservable(PlayerControlStateEvent::class.java).onEach {
            when (it) {
                is PlayerControlStateEvent.ShowPanel -> {
                    // The event's animation flag picks between the animated and the immediate
                    // show; the same choice applies to hiding below.
                    if (it.animation) uiView.showWithAnimation() else uiView.show()
                }
                is PlayerControlStateEvent.HidePanel -> {
                    if (it.animation) uiView.hideWithAnimation() else uiView.hide()
                }
                is PlayerControlStateEvent.UpdatePreviewSeekBarStatus -> {
                    // The preview position and whether to display it travel together, so the seek
                    // bar preview updates in one step.
                    uiView.updatePreviewSeekbarStatus(it.previewProgress, it.showPreviewProgress)
                }
                is PlayerControlStateEvent.UpdateFocusedViewType -> {
                    uiView.updateFocusedViewType(it.type, it.showPreviewProgress)
                }
                is PlayerControlStateEvent.UpdatePlayPauseStatus -> {
                    uiView.updatePlayPauseState(it.stateState)
                }
                is PlayerControlStateEvent.UpdateCurrentPosition -> {
                    uiView.updateCurrentPosition(it.pos)
                }
                is PlayerControlStateEvent.UpdateDuration -> {
                    uiView.updateDuration(it.duration)
                }
                is PlayerControlStateEvent.UpdateThemeColorStyle -> {
                    uiView.updateThemeColorStyle(it.styleId)
                }
                is PlayerControlStateEvent.HandleSeekBarOnLeftRightKeyDown -> {
                    // The right flag gives the seek direction and velocity gives the step size,
                    // both taken from the key event that produced this command.
                    uiView.handleSeekBarOnLeftRightKeyDown(it.right, it.velocity)
                }
                is PlayerControlStateEvent.UpdateViewListFocusable -> {
                    uiView.updateViewListFocusable(it.isFocusable)
                }
                is PlayerControlStateEvent.SetUpNextFocusedDirection -> {
                    uiView.setUpNextFocusedDirection()
                }
                is PlayerControlStateEvent.UpdateMysteriousViewLeftAndRight -> {
                    uiView.updateMysteriousViewLeftAndRight(it.left)
                }
                is PlayerControlStateEvent.UpdateContentLoaded -> {
                    uiView.updateContentLoaded(it.contentLoaded)
                }
                is PlayerControlStateEvent.UpdateActionButtons -> {
                    // The action buttons are rebuilt from the list carried by the event, for
                    // example SubtitleAction instances.
                    uiView.setupActionButtons(it.actions)
                }
                is PlayerControlStateEvent.UpdateSeekBarVisible -> {
                    uiView.updateSeekBarVisible(it.enable)
                }
                // The user's own events (clicks, focus, seeks) go to the listeners of the bus.
                else -> Unit
            }
        }.launchIn(bus.lifecycleScope)
    }

    /**
     * A new filtered flow is obtained on each access rather than being cached.
     */
    override val userInteractionEvents: Flow<PlayerControlStateEvent>
        get() = bus.getSafeManagedObservable(PlayerControlStateEvent::class.java)
}
