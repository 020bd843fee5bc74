/*
 * Base for a TV control-bar button. It builds a focusable ImageView and a TextView hint, both
 * styled from resources, and forwards clicks to onClicked. Subclasses supply the ids, icon, hint
 * text and click handling. setup must be called to attach the event bus: from then on, gaining
 * focus emits a focus-change event and shows the hint, and losing focus hides it.
 */
package com.normetor.player.playback.presentation.stb

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.normetor.player.common.data.extension.showOrInvisible
import com.normetor.player.playback.R
import com.normetor.player.playback.presentation.stb.components.event.PlayerControlStateEvent
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.viewModel.BasePlaybackViewModel

abstract class ActionButton(context: Context) {

    /**
     * Null until setup runs; only setup assigns it, so focus events are not emitted before that.
     */
    var bus: EventBusFactory? = null
        private set

    /**
     * These initializers run inside the base constructor and call hintId, actionId and
     * getDrawable, so those overrides must not rely on subclass fields.
     */
    val hintView: TextView = createHintView(context)
    val actionView: ImageView = createActionView(context)

    @get:IdRes
    abstract val actionId: Int

    @get:IdRes
    abstract val hintId: Int

    abstract fun getDrawable(context: Context): Drawable?
    abstract fun getHint(context: Context): String?

    /**
     * Called when the action view is clicked.
     */
    abstract fun onClicked(view: View)

    init {
        setupActionViewBackground(context)
        // The click listener is set once at construction and does not depend on setup.
        actionView.setOnClickListener { onClicked(it) }
    }

    fun setActionViewEnable(enable: Boolean) {
        // A disabled button is dimmed to 30% opacity and cannot take focus, so D-pad navigation
        // passes over it.
        actionView.alpha = if (enable) 1.0f else 0.3f
        actionView.isFocusable = enable
        actionView.isFocusableInTouchMode = enable
    }

    open fun setup(context: Context, eventBusFactory: EventBusFactory) {
        bus = eventBusFactory
        // Each call replaces any earlier focus listener and captures this context for the hint
        // text.
        actionView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bus?.emit(
                    PlayerControlStateEvent::class.java,
                    PlayerControlStateEvent.OnFocusChange(BasePlaybackViewModel.FocusedViewType.Normal)
                )
                // The hint text is read again on every focus gain, so a changed getHint value
                // appears the next time the button is focused.
                hintView.text = getHint(context)
            }
            // Runs on both gain and loss, so the hint's visibility follows focus.
            hintView.showOrInvisible(hasFocus)
        }
    }

    fun setupActionViewBackground(context: Context) {
        actionView.background = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.tv_bg_item_focus_or_transparent,
            context.theme,
        )
    }

    private fun createActionView(context: Context): ImageView {
        return ImageView(context).apply {
            id = actionId
            // Width and height both come from the same dimension resource, which makes the button
            // square.
            layoutParams = ViewGroup.LayoutParams(
                context.resources.getDimensionPixelOffset(R.dimen.size_tv_action_button),
                context.resources.getDimensionPixelOffset(R.dimen.size_tv_action_button)
            )
            isFocusable = true
            scaleType = ImageView.ScaleType.CENTER
            setImageDrawable(getDrawable(context))
            // Pressing up from any action button moves focus to the view with id
            // iv_play_pause_btn.
            nextFocusUpId = R.id.iv_play_pause_btn
        }
    }

    private fun createHintView(context: Context): TextView {
        return TextView(context).apply {
            id = hintId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            isFocusable = false
            // The unit is raw pixels because getDimension already returns the resource converted
            // to pixels.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.size_tv_action_button_text)
            )
            setTextColor(ContextCompat.getColor(context, R.color.tv_white))
        }
    }

    companion object
}
