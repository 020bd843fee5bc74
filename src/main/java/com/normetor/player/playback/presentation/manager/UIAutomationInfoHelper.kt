/*
 * Writes the playback state where UI tests can read it.
 */
package com.normetor.player.playback.presentation.manager

import android.view.View
import com.normetor.ottfs.player.data.BVPlaybackState
import com.normetor.player.playback.domain.delegate.UniContract

/**
 * Exposes the player state to UI automation through the player view's content description.
 */
internal object UIAutomationInfoHelper {

    /**
     * Does nothing if the view is not an Android View. Otherwise it replaces any content
     * description with "player_state:" plus the state's enum name.
     */
    fun setPlayerState(view: UniContract.View, state: BVPlaybackState) {
        (view as? View)?.contentDescription = "player_state:${state.name}"
    }
}
