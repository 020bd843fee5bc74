/*
 * Defines the replay control button. It has no setup override, so its enabled state is never
 * changed from here. A click only sends an OnClick event on the bus.
 */
package com.normetor.player.playback.presentation.stb.actionbutton

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.normetor.player.playback.R
import com.normetor.player.playback.presentation.stb.ActionButton
import com.normetor.player.playback.presentation.stb.components.event.PlayerControlStateEvent

internal class ReplayAction(context: Context) : ActionButton(context) {

    override val actionId: Int = R.id.iv_replay_btn
    override val hintId: Int = R.id.tv_replay_hint

    override fun getDrawable(context: Context) = ContextCompat.getDrawable(context, R.drawable.btn_player_replay_tv)
    override fun getHint(context: Context) = context.getString(R.string.replay_button_text)

    override fun onClicked(view: View) {
        // Does nothing if the bus is null.
        bus?.emit(PlayerControlStateEvent::class.java, PlayerControlStateEvent.OnClick(view))
    }
}
