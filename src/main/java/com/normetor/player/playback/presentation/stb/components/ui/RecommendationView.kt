/*
 * Drives the recommendation bottom sheet on the player control layout. show and hide expand and
 * collapse it, and state changes go to an optional RecommendationEventListener. One layout
 * listener serves both the container and the recommendation panel and posts their heights on the
 * bus. The same listener gives focus to the panel once it lays out after a deferred request. The
 * panel's content is a layout resource inflated on demand, and the result is reported over the
 * bus.
 */
package com.normetor.player.playback.presentation.stb.components.ui

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.normetor.player.common.data.extension.showOrHide
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.ViewPlayerControlBinding
import com.normetor.player.playback.presentation.stb.RecommendationEventListener
import com.normetor.player.playback.presentation.stb.components.event.RecommendationStateEvent
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.util.component.UIView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

class RecommendationView(
    private val binding: ViewPlayerControlBinding,
    private val bus: EventBusFactory
) : UIView<Unit>(binding.root), View.OnLayoutChangeListener {

    private val bottomSheetBehavior = BottomSheetBehavior.from(binding.root)

    private val playerContainerId: Int = container.id

    private var recommendationListener: RecommendationEventListener? = null

    private val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            recommendationListener?.onRecommendationPanelStateChanged(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }
    private val context = container.context
    /**
     * Set when focus is requested while the panel is not visible. The next panel layout consumes
     * it.
     */
    private var focusPending : Boolean = false

    init {
        container.addOnLayoutChangeListener(this)
        binding.flRecommendationPanel.addOnLayoutChangeListener(this)
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
    }

    override val containerId: Int get() = binding.flRecommendationPanel.id

    /**
     * Collapsed keeps the sheet at its peek height rather than removing it; see updatePeekHeight.
     */
    override fun hide() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (v == null) return
        // Branches on view id: the container's height goes out as the player panel height, and the
        // panel's height as the recommendation height.
        when(v.id){
            playerContainerId->{
                bus.emit(RecommendationStateEvent::class.java,RecommendationStateEvent.UpdatePlayerPanelHeight(v.height))
            }
            R.id.fl_recommendation_panel->{
                // A pending focus request takes this panel layout instead of the height event and
                // removes this listener from the panel. No further panel heights are posted until
                // the listener is added again.
                if(focusPending){
                    binding.flRecommendationPanel.removeOnLayoutChangeListener(this)
                    binding.flRecommendationPanel.requestFocus()
                    focusPending = false
                }else{
                    bus.emit(RecommendationStateEvent::class.java,RecommendationStateEvent.UpdateRecommendPanelHeight(v.height))
                }
            }
        }
    }

    override fun show() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun clearRecommendationViewId() {
        binding.flRecommendationPanel.removeAllViews()
        bus.emit(RecommendationStateEvent::class.java,RecommendationStateEvent.OnInflateRecommendationViewResult(false))
    }

    fun setRecommendationViewId(@LayoutRes viewId: Int) {
        binding.flRecommendationPanel.removeAllViews()
        // Old content is removed first so only one inflated layout sits in the panel. With
        // attachToRoot set to true, the new views are added straight to the panel.
        val inflateSuccess = LayoutInflater.from(context).inflate(viewId, binding.flRecommendationPanel, true) != null
        bus.emit(RecommendationStateEvent::class.java,RecommendationStateEvent.OnInflateRecommendationViewResult(inflateSuccess))
    }

    fun unregisterPlayerPanelLayoutChangeListener(){
        container.removeOnLayoutChangeListener(this)
    }

    fun unregisterRecommendPanelLayoutChangeListener(){
        binding.flRecommendationPanel.removeOnLayoutChangeListener(this)
    }

    /**
     * Focuses the panel at once when it is visible. Otherwise focusPending defers the focus to the
     * next panel layout.
     */
    fun registerRecommendPanelLayoutListener(){
        if(binding.flRecommendationPanel.visibility == View.VISIBLE){
            binding.flRecommendationPanel.requestFocus()
        }else{
            focusPending = true
            binding.flRecommendationPanel.addOnLayoutChangeListener(this)
        }
    }

    fun setRecommendationCallback(
        recommendationEventListener: RecommendationEventListener?
    ) {
        this.recommendationListener = recommendationEventListener
    }

    /**
     * INVISIBLE rather than GONE keeps the panel's space in the layout.
     */
    fun updatePanelVisible(show: Boolean) {
        showOrHide(binding.flRecommendationPanel, if (show) View.VISIBLE else View.INVISIBLE)
    }

    fun updatePeekHeight(peekHeight:Int){
        bottomSheetBehavior.peekHeight = peekHeight
    }
}
