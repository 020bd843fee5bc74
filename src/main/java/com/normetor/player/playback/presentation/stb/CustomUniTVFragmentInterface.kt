/*
 * Contract that a TV playback fragment offers its host: key-down and key-up handling, seek-mode
 * entry and seek-bar stepping, action buttons, custom and recommendation view ids, the theme
 * style, and recommendation and control-state listeners.
 */
package com.normetor.player.playback.presentation.stb

import android.view.KeyEvent
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import com.normetor.player.playback.presentation.delegate.internal.ControlStateEventListener

interface CustomUniTVFragmentInterface {
    companion object {
        /**
         * Shared default for defaultSeekVelocity and for both seek-bar key handlers.
         */
        private const val DEFAULT_SEEK_VELOCITY = 10_000
    }

    val defaultSeekVelocity: Int
        get() = DEFAULT_SEEK_VELOCITY

    fun setRecommendationListener(recommendationEventListener: RecommendationEventListener?)

    fun enterSeekMode(): Boolean

    fun handleSeekBarOnLeftKeyDown(velocity : Int = DEFAULT_SEEK_VELOCITY): Boolean

    fun handleSeekBarOnRightKeyDown(velocity : Int = DEFAULT_SEEK_VELOCITY): Boolean

    fun clearRecommendView()

    fun setupActionButtons(actions: List<ActionButton>)

    /**
     * keyEventBundle can carry extra key options, such as the fast-forward interval stored by
     * KeyEventBundle.
     */
    fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
        keyEventBundle: KeyEventBundle?,
    ): Boolean

    fun setCustomViewId(@IdRes resId: Int)

    fun setRecommendViewId(@IdRes resId: Int)

    fun onKeyUp(
        keyCode: Int,
        event: KeyEvent?,
        keyEventBundle: KeyEventBundle?,
    ): Boolean

    fun setPlayerThemeColorStyle(@StyleRes styleId: Int)

    fun setControlStateEventListener(controlStateEventListener: ControlStateEventListener?)
}
