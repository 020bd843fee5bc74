/*
 * Slides the player's title texts up out of view and back down by animating translationY between 0
 * and minus the lowest title bottom seen so far. A layout listener on each registered title keeps
 * that bottom up to date. The sub titles join titleViews, and get that listener, only when their
 * text is first set. Show and hide runs each build an AnimatorSet from per-title animators and
 * report start and end over the bus as UpdateAnimationState(true) and (false). Titles become
 * visible when either run starts and invisible only when a hide ends.
 */
package com.normetor.player.playback.presentation.stb.components.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import com.normetor.player.common.data.extension.showOrHide
import com.normetor.player.playback.databinding.ViewPlayerTitleBinding
import com.normetor.player.playback.presentation.stb.components.event.PlayerTitleStateEvent
import com.normetor.player.playback.presentation.stb.util.PaasAnimator
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.util.component.UIView

class PlayerTitleView(
    private val binding: ViewPlayerTitleBinding,
    private val bus: EventBusFactory
) : UIView<Unit>(binding.root), View.OnLayoutChangeListener {

    companion object {
        private const val logTag = "PlayerTitleView"
    }

    /**
     * One reusable animator per title and direction. Each show or hide call re-targets it and
     * resets its from and to values instead of creating a new one.
     */
    private val mainTitleAnimatorShow by PaasAnimator(500, "translationY")
    private val mainTitleAnimatorHide by PaasAnimator(500, "translationY")
    private val subTitleAnimatorShow by PaasAnimator(500, "translationY")
    private val subTitleAnimatorHide by PaasAnimator(500, "translationY")
    private val subTitleChannelAnimatorShow by PaasAnimator(500, "translationY")
    private val subTitleChannelAnimatorHide by PaasAnimator(500, "translationY")

    private var showAnimatorSet: AnimatorSet = AnimatorSet()
    private var hideAnimatorSet: AnimatorSet = AnimatorSet()

    /**
     * Largest bottom edge (top plus height) of any visible title seen in a layout pass, and it
     * only grows. Float.MIN_VALUE is the smallest positive float, so before the first layout hideY
     * is almost zero and the slide moves nothing visible.
     */
    private var maxBottom: Float = Float.MIN_VALUE

    /**
     * Makes the titles visible as soon as the slide-in starts, since they may still be invisible
     * after a hide.
     */
    private val showAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            show()
            bus.emit(PlayerTitleStateEvent::class.java, PlayerTitleStateEvent.UpdateAnimationState(true))
        }

        override fun onAnimationEnd(animation: Animator) {
            titleViews.forEach { it.clearAnimation() }
            bus.emit(PlayerTitleStateEvent::class.java, PlayerTitleStateEvent.UpdateAnimationState(false))
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Calls show() at start so titles stay visible while they slide out, and hide() only at the
     * end. Android calls onAnimationEnd after a cancel too, so showWithAnimation strips these
     * listeners before cancelling. Otherwise the cancelled hide would make the titles invisible
     * just as the show begins.
     */
    private val hideAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            show()
            bus.emit(PlayerTitleStateEvent::class.java, PlayerTitleStateEvent.UpdateAnimationState(true))
        }

        override fun onAnimationEnd(animation: Animator) {
            titleViews.forEach { it.clearAnimation() }
            bus.emit(PlayerTitleStateEvent::class.java, PlayerTitleStateEvent.UpdateAnimationState(false))

            hide()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


    /**
     * Starts with only the main title. The two sub titles are appended once by their update
     * methods, so animations and visibility changes cover only the titles that have had text.
     */
    private val titleViews = mutableListOf<View>(binding.tvMainTitle)

    private val containerViewId: Int = binding.root.id

    override val containerId: Int get() = containerViewId

    init {
        binding.tvMainTitle.addOnLayoutChangeListener(this)
    }

    override fun hide() {
        titleViews.forEach {
            showOrHide(it, View.INVISIBLE)
        }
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
        // Titles that are not visible are skipped so they cannot push maxBottom down. Example: a
        // title with top 20 and height 40 gives 60, so later slides run between 0 and -60.
        when {
            v == null -> {
                return
            }
            v.visibility != View.VISIBLE -> {
                return
            }
            else -> {
                val viewBottom = v.top + v.height.toFloat()
                maxBottom = maxBottom.coerceAtLeast(viewBottom)
            }
        }
    }

    fun hideWithAnimation() {
        // Also skips while any title is not visible, so a single title hidden through
        // changeMainTitleVisibility blocks the whole slide-out.
        if (hideAnimatorSet.isRunning || titleViews.any { it.visibility != View.VISIBLE }) {
            Log.i(logTag, "hideTitleViewWithAnimation(), animation exist, return")
            return
        }
        val hideAnimatorList = mutableListOf<ObjectAnimator>()
        val showY = 0f
        val hideY = -maxBottom

        // Every registered title gets its hide animator set to run from 0 to -maxBottom, so all
        // titles slide the same distance together.
        titleViews.forEach { view ->
            if (view == binding.tvMainTitle) {
                mainTitleAnimatorHide.apply {
                    target = binding.tvMainTitle
                    setFloatValues(showY, hideY)
                }
                hideAnimatorList.add(mainTitleAnimatorHide)
            } else if (view == binding.tvSubTitleTime) {
                subTitleAnimatorHide.apply {
                    target = binding.tvSubTitleTime
                    setFloatValues(showY, hideY)
                }
                hideAnimatorList.add(subTitleAnimatorHide)
            }else if(view == binding.tvSubTitleChannel){
                subTitleChannelAnimatorHide.apply {
                    target = binding.tvSubTitleChannel
                    setFloatValues(showY, hideY)
                }
                hideAnimatorList.add(subTitleChannelAnimatorHide)
            }
        }

        // The previous set is cancelled and stripped of listeners, then replaced by a new one that
        // plays all collected animators at once.
        if (hideAnimatorList.isNotEmpty()) {
            hideAnimatorSet.cancel()
            hideAnimatorSet.removeAllListeners()
            hideAnimatorSet = AnimatorSet().apply {
                addListener(hideAnimatorListener)
                this.playTogether(*hideAnimatorList.toTypedArray())
            }
        }
        hideAnimatorSet.start()
    }

    fun showWithAnimation() {
        // Skips when every title is already visible and no hide is running; one hidden title is
        // enough to replay the slide-in for all of them.
        if (showAnimatorSet.isRunning || (!hideAnimatorSet.isRunning && titleViews.all { it.visibility == View.VISIBLE })) {
            Log.i(logTag, "showTitleViewWithAnimation(), animation exist, return")
            return
        }
        // Stops a running hide midway so the show can take over. See hideAnimatorListener for why
        // the listeners are removed before the cancel.
        if (hideAnimatorSet.isRunning) {
            hideAnimatorSet.removeAllListeners()
            hideAnimatorSet.cancel()
        }
        val showAnimatorList = mutableListOf<ObjectAnimator>()
        val showY = 0f
        // The reverse of the hide, running from -maxBottom back to 0. A show that interrupts a
        // hide therefore jumps to the top and slides down from there.
        val hideY = -maxBottom

        titleViews.forEach { view ->
            if (view == binding.tvMainTitle) {
                mainTitleAnimatorShow.apply {
                    target = binding.tvMainTitle
                    setFloatValues(hideY, showY)
                }
                showAnimatorList.add(mainTitleAnimatorShow)
            } else if (view == binding.tvSubTitleTime) {
                subTitleAnimatorShow.apply {
                    target = binding.tvSubTitleTime
                    setFloatValues(hideY, showY)
                }
                showAnimatorList.add(subTitleAnimatorShow)
            }else if(view == binding.tvSubTitleChannel){
                subTitleChannelAnimatorShow.apply {
                    target = binding.tvSubTitleChannel
                    setFloatValues(hideY, showY)
                }
                showAnimatorList.add(subTitleChannelAnimatorShow)
            }
        }

        if (showAnimatorList.isNotEmpty()) {
            showAnimatorSet.cancel()
            showAnimatorSet.removeAllListeners()
            showAnimatorSet = AnimatorSet().apply {
                addListener(showAnimatorListener)
                this.playTogether(*showAnimatorList.toTypedArray())
            }
        }

        showAnimatorSet.start()
    }

    override fun show() {
        titleViews.forEach {
            showOrHide(it, View.VISIBLE)
        }
    }

    fun getBus(): EventBusFactory {
        return bus
    }

    fun updateMainTitle(newText: String) {
        binding.tvMainTitle.text = newText
    }

    /**
     * The first call registers the time view: it makes the view visible, adds it to titleViews and
     * listens to its layout. Later calls only change the text, because the contains check prevents
     * duplicates.
     */
    fun updateSubTitleTime(newText: String) {
        binding.tvSubTitleTime.let {
            it.text = newText

            if (!titleViews.contains(binding.tvSubTitleTime)) {
                it.visibility = View.VISIBLE
                titleViews.add(binding.tvSubTitleTime)
                binding.tvSubTitleTime.addOnLayoutChangeListener(this)
            }
        }
    }
    /**
     * Same one-time registration as updateSubTitleTime, applied to the channel title.
     */
    fun updateSubTitleChannel(newText: String) {
        binding.tvSubTitleChannel.let {
            it.text = newText

            if (!titleViews.contains(binding.tvSubTitleChannel)) {
                it.visibility = View.VISIBLE
                titleViews.add(binding.tvSubTitleChannel)
                binding.tvSubTitleChannel.addOnLayoutChangeListener(this)
            }
        }
    }

    /**
     * Sets visibility directly, with no animation or bus event. Any value other than VISIBLE makes
     * hideWithAnimation skip and lets showWithAnimation run.
     */
    fun changeMainTitleVisibility(visibility: Int) {
        binding.tvMainTitle.visibility = visibility
    }
}
