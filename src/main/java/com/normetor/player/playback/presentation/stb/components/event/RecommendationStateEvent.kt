/*
 * Defines the closed set of recommendation panel events, each a ComponentEvent; because the class
 * is sealed, a when over RecommendationStateEvent can cover every case without an else branch.
 */
package com.normetor.player.playback.presentation.stb.components.event

import androidx.annotation.LayoutRes
import com.normetor.player.playback.presentation.stb.RecommendationEventListener
import com.normetor.player.playback.presentation.stb.util.component.ComponentEvent

sealed class RecommendationStateEvent : ComponentEvent() {

    /** To set [com.normetor.player.playback.presentation.stb.RecommendationEventListener]
     */
    data class SetRecommendationListener(val recommendationEventListener: RecommendationEventListener?) : RecommendationStateEvent()

    /**
     * To set custom recommendation panel [com.normetor.player.playback.presentation.stb.views.base.BaseRecommendPanel.viewId]
     */
    data class SetRecommendationViewId(@LayoutRes val viewId: Int) : RecommendationStateEvent()

    /**
     * clear [viewId] from memory
     */
    data object ClearRecommendationViewId : RecommendationStateEvent()

    /**
     * Show and hide carry no data; as data objects each has one instance, so equality and toString
     * need no extra code.
     */
    data object ShowRecommendPanel : RecommendationStateEvent()
    data object HideRecommendPanel : RecommendationStateEvent()

    /**
     * Unlike the two events above, this one carries the wanted visibility as a flag.
     */
    data class UpdateRecommendationPanelVisible(val visible: Boolean) : RecommendationStateEvent()

    data object RegisterRecommendationPanelLayoutListener : RecommendationStateEvent()

    /**
     * result is a plain Boolean outcome of the inflate step.
     */
    data class OnInflateRecommendationViewResult(val result: Boolean) : RecommendationStateEvent()

    /**
     * Neither height event checks its Int for unit or range.
     */
    data class UpdatePlayerPanelHeight(val height: Int) : RecommendationStateEvent()
    data class UpdateRecommendPanelHeight(val height: Int) : RecommendationStateEvent()

}
