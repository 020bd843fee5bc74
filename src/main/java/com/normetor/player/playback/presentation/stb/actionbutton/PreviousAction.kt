/*
 * Defines the "previous" control button. A click sends an OnClick event carrying the view on the
 * shared PlayerControlStateEvent bus. Its enabled state follows UpdatePreviousVideoEnable events
 * received after setup.
 */
package com.normetor.player.playback.presentation.stb.actionbutton

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.normetor.player.playback.R
import com.normetor.player.playback.presentation.stb.ActionButton
import com.normetor.player.playback.presentation.stb.components.event.PlayerControlStateEvent
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PreviousAction(context: Context) : ActionButton(context) {

    override val actionId: Int = R.id.iv_prev_btn
    override val hintId: Int = R.id.tv_prev_hint

    override fun getDrawable(context: Context) = ContextCompat.getDrawable(context, R.drawable.btn_player_previous_tv)
    override fun getHint(context: Context) = context.getString(R.string.previous_button_text)
    override fun onClicked(view: View) {
        // Does nothing if the bus is null.
        bus?.emit(PlayerControlStateEvent::class.java, PlayerControlStateEvent.OnClick(view))
    }

    override fun setup(context: Context, eventBusFactory: EventBusFactory) {
        super.setup(context, eventBusFactory)
        // Collects events in the factory's lifecycleScope. Only UpdatePreviousVideoEnable toggles
        // the button; other event types fall through to Unit.
        eventBusFactory.getSafeManagedObservable(PlayerControlStateEvent::class.java)
            .onEach { event ->
                when (event) {
                    is PlayerControlStateEvent.UpdatePreviousVideoEnable -> {
                        setActionViewEnable(event.enable)
                    }
                    else -> Unit
                }
            }.launchIn(eventBusFactory.lifecycleScope)
    }
}
