/*
 * Shows and hides the thumbnail strip and its time label together on the player control layout. It
 * also exposes both views so other code can fill them.
 */
package com.normetor.player.playback.presentation.stb.components.ui

import android.view.View
import android.widget.TextView
import com.normetor.player.common.data.extension.showOrHide
import com.normetor.player.playback.databinding.ViewPlayerControlBinding
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.util.component.UIView

class ThumbnailSeekingPanelView(
    private val binding: ViewPlayerControlBinding,
    eventBusFactory: EventBusFactory
) : UIView<Unit>(binding.root) {
    private val seekingViews = mutableListOf<View>(binding.thumbsBar, binding.tvThumbTime)
    private val containerViewId: Int = binding.root.id
    override val containerId: Int get() = containerViewId

    val thumbsBar: ThumbsBar
        get() = binding.thumbsBar
    val timeTextView: TextView
        get() = binding.tvThumbTime

    /**
     * Both views start invisible, and INVISIBLE keeps their layout space.
     */
    init {
        hide()
    }

    override fun hide() {
        seekingViews.forEach {
            showOrHide(it, View.INVISIBLE)
        }
    }

    override fun show() {
        seekingViews.forEach {
            showOrHide(it, View.VISIBLE)
        }
    }


}
