/*
 * Builds the action buttons for a playback screen, choosing the set by the concrete view model
 * type. A TvPlaybackViewModel yields six buttons in a fixed order; any other BasePlaybackViewModel
 * yields an empty list, so callers must cope with having no buttons.
 */
package com.normetor.player.playback.presentation.stb.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.normetor.player.playback.presentation.stb.ActionButton
import com.normetor.player.playback.presentation.stb.actionbutton.AudioTrackAction
import com.normetor.player.playback.presentation.stb.actionbutton.NextAction
import com.normetor.player.playback.presentation.stb.actionbutton.PreviousAction
import com.normetor.player.playback.presentation.stb.actionbutton.ReplayAction
import com.normetor.player.playback.presentation.stb.actionbutton.SpeedAction
import com.normetor.player.playback.presentation.stb.actionbutton.SubtitleAction
import com.normetor.player.playback.presentation.stb.viewModel.BasePlaybackViewModel
import com.normetor.player.playback.presentation.stb.viewModel.TvPlaybackViewModel

object ActionButtonFactory {

    fun create(
        context: Context,
        viewModel: BasePlaybackViewModel,
        fragmentManager: FragmentManager
    ): List<ActionButton> {
        // Within this branch viewModel is smart-cast to TvPlaybackViewModel before it goes to the
        // subtitle, audio track and speed actions, which also get the fragment manager; replay,
        // previous and next receive only the context.
        return when(viewModel) {
            is TvPlaybackViewModel -> {
                listOf(
                    ReplayAction(context),
                    PreviousAction(context),
                    NextAction(context),
                    SubtitleAction(context, viewModel, fragmentManager),
                    AudioTrackAction(context, viewModel, fragmentManager),
                    SpeedAction(context, viewModel, fragmentManager)
                )
            }
            else -> emptyList()
        }
    }
}
