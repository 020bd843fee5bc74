/*
 * Drives a TV player control bar: it slides in and out, shows position, duration and a preview
 * time label, lays out a row of action buttons and routes focus, clicks and seek requests to the
 * event bus. Callers push state in through the update methods, which turn it into visibility,
 * focus and text changes. Focus changes on the seek bar, the play/pause button and vMysterious
 * become FocusedViewType values sent as PlayerControlStateEvent, and the seek bar also sends start
 * and end seek mode events. The list of views whose focus was switched off lets
 * updateViewListFocusable disable and later restore focus, but only after
 * updateContentLoaded(true). setupActionButtons should run before setUpNextFocusedDirection, which
 * links only the buttons installed at that time.
 */
package com.normetor.player.playback.presentation.stb.components.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.normetor.player.common.data.extension.showOrGone
import com.normetor.player.common.data.extension.showOrHide
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.ViewPlayerControlBinding
import com.normetor.player.playback.domain.manager.TimeFormatHelper
import com.normetor.player.playback.presentation.entity.CenterButton
import com.normetor.player.playback.presentation.stb.ActionButton
import com.normetor.player.playback.presentation.stb.components.event.PlayerControlStateEvent
import com.normetor.player.playback.presentation.stb.components.event.SeekStateEvent
import com.normetor.player.playback.presentation.stb.util.ColorChangeHelper
import com.normetor.player.playback.presentation.stb.util.component.EventBusFactory
import com.normetor.player.playback.presentation.stb.util.component.UIView
import com.normetor.player.playback.presentation.stb.viewModel.BasePlaybackViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The class serves as both focus listener and click listener, so one handler covers every view
 * registered in init and reports through bus.
 */
internal class PlayerControlView(
    val binding: ViewPlayerControlBinding,
    val bus: EventBusFactory
) :
    UIView<Unit>(binding.root), View.OnFocusChangeListener, View.OnClickListener {

    companion object {
        internal const val logTag = "PlayerControlView"
    }

    private val timeFormatHelper = TimeFormatHelper

    /**
     * Holds the installed buttons so the next setupActionButtons can remove their views first;
     * focus linking, focus disabling and theming also read it.
     */
    private var actionButtons = emptyList<ActionButton>()

    // Views whose focus was switched off and must be restored later
    private val disabledFocusViews = ArrayList<View>()
    /**
     * Set by updateContentLoaded; while false, updateViewListFocusable returns without doing
     * anything.
     */
    private var contentLoaded = false

    init {
        ContextCompat.getDrawable(binding.root.context, R.drawable.bg_player_seekbar_seekmode_drawable)
        // INVISIBLE keeps the root's layout space, and the guard in showWithAnimation relies on
        // the root not being shown yet.
        binding.root.visibility = View.INVISIBLE

        binding.ivPlayPauseBtn.also {
            // The tag holds a CenterButton.State; updatePlayPauseState later replaces it with the
            // state opposite to the icon it shows.
            it.tag = CenterButton.State.PLAY
            it.onFocusChangeListener = this
            it.setOnClickListener(this)
        }

        binding.seekBar.onFocusChangeListener = this

        // Registered so that vMysterious gaining focus is reported as
        // FocusedViewType.MysteriousView.
        binding.vMysterious.setOnFocusChangeListener(this)

        // BottomSheetBehavior.from throws IllegalArgumentException unless the root's layout params
        // carry a BottomSheetBehavior, so the layout must provide one.
        BottomSheetBehavior.from(binding.root)
    }

    override val containerId: Int = binding.root.id

    override fun show() {
        binding.root.showOrHide(View.VISIBLE)
    }

    override fun hide() {
        binding.root.showOrHide(View.INVISIBLE)
        // Clearing focus stops a hidden bar from keeping key input.
        binding.root.clearFocus()
    }

    fun showWithAnimation() {
        // Runs only when the root is not shown and no animation is attached, so repeated calls
        // during a slide-in are ignored. isShown is also false while an ancestor is hidden.
        if (!binding.root.isShown && binding.root.animation == null) {
            val inAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_in_from_bottom)
            inAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Made visible when the animation starts so the bar can be seen while it
                    // slides in.
                    this@PlayerControlView.show()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Detaching the finished animation makes root.animation null again, which the
                    // guards in both animation methods check.
                    binding.root.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            binding.root.startAnimation(inAnimation)
        } else {
            Log.i(logTag, "showControlViewWithAnimation(), animation exist, return")
        }
    }

    fun hideWithAnimation() {
        // Any running animation blocks this call, including a slide-in, so a hide request during a
        // show is dropped.
        if (binding.root.animation != null) {
            Log.i(logTag, "hideControlViewWithAnimation(), animation exist, return")
            return
        }

        val outAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_out_from_bottom)
        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Hidden only at the end so the bar stays visible while it slides out.
                this@PlayerControlView.hide()
                binding.root.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.root.startAnimation(outAnimation)
    }

    fun updateContentLoaded(isLoaded: Boolean) {
        contentLoaded = isLoaded
        // The seek bar can take focus only once content has loaded.
        binding.seekBar.setFocusable(isLoaded)
    }

    fun updateSeekBarVisible(isVisible: Boolean) {
        binding.llSeekBarContainer.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * While the seek bar is focused, the play button and action buttons are hidden, and the
     * preview label shows only if showPreviewProgress is also true. For example, SeekBar with
     * false hides both, hides the label and focuses the seek bar.
     */
    fun updateFocusedViewType(type: BasePlaybackViewModel.FocusedViewType, showPreviewProgress: Boolean) {
        val isSeekBarFocused = type == BasePlaybackViewModel.FocusedViewType.SeekBar
        val canShowPlayButton = !isSeekBarFocused

        binding.ivPlayPauseBtn.showOrGone(canShowPlayButton)
        binding.clActionButtonsContainer.showOrHide(if (canShowPlayButton) View.VISIBLE else View.INVISIBLE)

        binding.tvPreviewSeekbarProgress.visibility = if (isSeekBarFocused && showPreviewProgress) View.VISIBLE else View.INVISIBLE

        when (type) {
            BasePlaybackViewModel.FocusedViewType.SeekBar -> binding.seekBar.requestFocus()
            BasePlaybackViewModel.FocusedViewType.PlayButton -> binding.ivPlayPauseBtn.requestFocus()
            BasePlaybackViewModel.FocusedViewType.Recommendation -> {
                // Focus moves to the list only when none of its children holds focus, so an item
                // that is already focused keeps it.
                val focusedView = binding.rvRelatedRecommendations.findFocus()
                if (focusedView == null) {
                    binding.rvRelatedRecommendations.requestFocus()
                }
            }
            else -> {}
        }
    }

    fun updateMysteriousViewLeftAndRight(viewLeftPosition: Int) {
        val mysteriousViewWidth = binding.root.context.resources.getDimensionPixelOffset(R.dimen.size_tv_action_button)
        // Bounds set this way last only until the parent's next layout pass assigns them again.
        binding.vMysterious.setLeft(viewLeftPosition)
        binding.vMysterious.setRight(viewLeftPosition + mysteriousViewWidth)
    }

    fun updatePreviewSeekbarStatus(previewProgress: Long, showPreviewProgress: Boolean) {
        if (showPreviewProgress) {
            val seekBarScrubberRight = binding.seekBar.scrubberBar.right
            val location = IntArray(2)
            binding.seekBar.getLocationOnScreen(location)

            binding.tvPreviewSeekbarProgress.text = timeFormatHelper.formatDuration(previewProgress)
            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the natural width of the
            // new text before any layout pass.
            binding.tvPreviewSeekbarProgress.measure(0, 0)
            val textViewWidth = binding.tvPreviewSeekbarProgress.measuredWidth

            // Center the preview label above the scrubber position
            val newX = seekBarScrubberRight + location[0] - textViewWidth / 2
            binding.tvPreviewSeekbarProgress.x = newX.toFloat()
        }
    }

    /**
     * Removes the previous buttons' views before adding the new ones, so calling it again replaces
     * the row instead of duplicating it.
     */
    fun setupActionButtons(actions: List<ActionButton>) {
        this.actionButtons.forEach {
            binding.clActionButtonsContainer.removeView(it.actionView)
            binding.clActionButtonsContainer.removeView(it.hintView)
        }
        this.actionButtons = actions
        actions.forEach {
            binding.clActionButtonsContainer.addView(it.actionView)
            binding.clActionButtonsContainer.addView(it.hintView)
            // Each button is set up after its views are in the container and is given the shared
            // bus.
            it.setup(binding.root.context, bus)
        }

        binding.root.context.let { context ->
            val constraintSet = ConstraintSet()
            // The clone captures the constraints and margins of the children now present,
            // including the views just added.
            constraintSet.clone(binding.clActionButtonsContainer)

            // Chain the buttons horizontally, each hint placed below its button
            var leftId = ConstraintSet.PARENT_ID
            actions.forEach {
                constraintSet.connect(it.hintId, ConstraintSet.START, it.actionId, ConstraintSet.START)
                constraintSet.connect(it.hintId, ConstraintSet.END, it.actionId, ConstraintSet.END)
                constraintSet.connect(it.hintId, ConstraintSet.TOP, it.actionId, ConstraintSet.BOTTOM)
                (it.hintView.layoutParams as ViewGroup.MarginLayoutParams).let { layoutParam ->
                    layoutParam.topMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_top_action_button_hint)
                    it.hintView.layoutParams = layoutParam
                }

                leftId.let { left ->
                    if (left == ConstraintSet.PARENT_ID) {
                        constraintSet.connect(it.actionId, ConstraintSet.START, leftId, ConstraintSet.START)
                    } else {
                        constraintSet.connect(it.actionId, ConstraintSet.START, leftId, ConstraintSet.END)
                    }
                }
                // Every button is pinned to the parent top, so the buttons share one row.
                constraintSet.connect(it.actionId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                (it.actionView.layoutParams as ViewGroup.MarginLayoutParams).let { layoutParam ->
                    layoutParam.marginStart = context.resources.getDimensionPixelOffset(R.dimen.margin_start_action_button)
                    it.actionView.layoutParams = layoutParam
                }

                leftId = it.actionId
            }
            // applyTo writes back the margins captured by clone, which was taken before the loop
            // changed them, so the margins are set again below.
            constraintSet.applyTo(binding.clActionButtonsContainer)

            binding.root.context.let { context ->
                actions.forEach {
                    (it.hintView.layoutParams as ViewGroup.MarginLayoutParams).let { layoutParam ->
                        layoutParam.topMargin = context.resources.getDimensionPixelOffset(R.dimen.margin_top_action_button_hint)
                        it.hintView.layoutParams = layoutParam
                    }

                    (it.actionView.layoutParams as ViewGroup.MarginLayoutParams).let { layoutParam ->
                        layoutParam.marginStart = context.resources.getDimensionPixelOffset(R.dimen.margin_start_action_button)
                        it.actionView.layoutParams = layoutParam
                    }
                }
            }
        }
    }

    /**
     * With false, the seek bar and every focusable play or action button lose focus; those buttons
     * are recorded, and vMysterious becomes focusable. With true, the recorded views get focus
     * back and the list is cleared. A second false call records nothing new, because those views
     * are no longer focusable.
     */
    fun updateViewListFocusable(isFocusable: Boolean) {
        if (!contentLoaded) {
            return
        }

        if (isFocusable) {
            disabledFocusViews.forEach {
                it.isFocusable = isFocusable
            }
            disabledFocusViews.clear()

            // focusSearch can return null, and then no focus request is made.
            binding.vMysterious.focusSearch(View.FOCUS_UP)?.apply {
                requestFocus()
            }

            binding.seekBar.setFocusable(isFocusable)
        } else {
            binding.seekBar.setFocusable(isFocusable)

            if (binding.ivPlayPauseBtn.isFocusable) {
                disabledFocusViews.add(binding.ivPlayPauseBtn)
            }

            actionButtons.forEach {
                if (it.actionView.isFocusable) {
                    disabledFocusViews.add(it.actionView)
                }
            }

            disabledFocusViews.forEach {
                it.isFocusable = isFocusable
            }
        }

        binding.vMysterious.setFocusable(!isFocusable)
    }

    fun updatePlayPauseState(state: CenterButton.State) {
        // PLAY shows the play icon and stores PAUSE in the tag, while PAUSE shows the pause icon
        // and stores PLAY.
        val (descriptionId, newState) = when (state) {
            CenterButton.State.PLAY -> Pair(R.drawable.btn_player_play_tv, CenterButton.State.PAUSE)
            CenterButton.State.PAUSE -> Pair(R.drawable.btn_player_pause_tv, CenterButton.State.PLAY)
        }
        binding.ivPlayPauseBtn.also {
            it.setImageResource(descriptionId)
            it.tag = newState
        }
    }

    fun updateCurrentPosition(pos: Long) {
        binding.tvPosition.text = timeFormatHelper.formatDuration(pos)
        binding.seekBar.setPosition(pos)
    }

    fun updateDuration(duration: Long) {
        binding.tvDuration.text = timeFormatHelper.formatDuration(duration)
        binding.seekBar.setDuration(duration)
        // The preview label is moved to the current seek bar position even when the seek bar has
        // no focus.
        updatePreviewSeekbarStatus(binding.seekBar.getPosition().toLong(), true)
    }

    /**
     * Links the down key from the play button to the first focusable action button and chains left
     * and right only through focusable buttons. For buttons A, B (not focusable) and C: A.left=A,
     * A.right=C, C.left=A, C.right=C, so focus stops at both ends. With no focusable button,
     * earlier links stay as they were.
     */
    fun setUpNextFocusedDirection() {
        val firstVisibleItem = actionButtons.firstOrNull { it.actionView.isFocusable }
        if (firstVisibleItem == null) {
            return
        }

        binding.ivPlayPauseBtn.nextFocusDownId = firstVisibleItem.actionId
        firstVisibleItem.actionView.setNextFocusRightId(firstVisibleItem.actionView.id)
        firstVisibleItem.actionView.setNextFocusLeftId(firstVisibleItem.actionView.id)

        var currentVisibleItem: ActionButton = firstVisibleItem
        actionButtons.forEach {
            if (!it.actionView.isFocusable) {
                return@forEach
            }

            currentVisibleItem.actionView.setNextFocusRightId(it.actionId)
            it.actionView.setNextFocusLeftId(currentVisibleItem.actionId)
            currentVisibleItem = it
        }
        currentVisibleItem.actionView.setNextFocusRightId(currentVisibleItem.actionId)
    }

    fun handleSeekBarOnLeftRightKeyDown(isRight: Boolean, repeatCount: Int) {
        // The seek bar works out the target from repeatCount; this view only emits the target and
        // does not move the seek bar.
        val newPosition = if (isRight) binding.seekBar.getForwardSeekingProgress(repeatCount) else binding.seekBar.getRewindSeekingProgress(repeatCount)
        bus.emit(
            PlayerControlStateEvent::class.java,
            PlayerControlStateEvent.OnSeekToNewPosition(newPosition.toLong())
        )
    }

    fun updateThemeColorStyle(styleId: Int) {
        // Views that are already inflated do not restyle when the theme changes, so the
        // backgrounds are rebuilt below from the new theme.
        binding.root.context.setTheme(styleId)
        val newTheme = binding.root.context.theme
        binding.ivPlayPauseBtn.background = ColorChangeHelper.getRefilledDrawableWithSpecificColor(
            context = binding.root.context,
            drawableId = R.drawable.tv_bg_item_focus_or_transparent,
            theme = newTheme
        )
        ColorChangeHelper.getRefilledDrawableWithSpecificColor(
            context = binding.root.context,
            drawableId = R.drawable.bg_player_seekbar_seekmode_drawable,
            theme = newTheme
        )

        // When the seek bar carries the seek_bar id, a theme change resets it to its unfocused
        // color and ends seek mode.
        if (binding.seekBar.id == R.id.seek_bar) {
            binding.seekBar.updateColor(false)
            bus.emit(SeekStateEvent::class.java, SeekStateEvent.EndSeekMode)
        }

        actionButtons.forEach {
            it.setupActionViewBackground(binding.root.context)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v?.let {
            when (it.id) {
                // Seek bar focus also switches its color and starts seek mode at the current
                // position, or ends seek mode when focus leaves. This event goes out before
                // OnFocusChange.
                R.id.seek_bar -> {
                    binding.seekBar.updateColor(hasFocus)
                    bus.emit(
                        SeekStateEvent::class.java,
                        if (hasFocus) SeekStateEvent.StartSeekMode(binding.seekBar.getPosition().toLong()) else SeekStateEvent.EndSeekMode
                    )
                }
            }

            val focusViewType = if (hasFocus) {
                when (it.id) {
                    R.id.seek_bar -> BasePlaybackViewModel.FocusedViewType.SeekBar
                    R.id.v_mysterious -> BasePlaybackViewModel.FocusedViewType.MysteriousView
                    R.id.iv_play_pause_btn -> BasePlaybackViewModel.FocusedViewType.PlayButton
                    else -> BasePlaybackViewModel.FocusedViewType.None
                }
            } else {
                // Losing focus always reports None, whichever view lost it.
                BasePlaybackViewModel.FocusedViewType.None
            }

            bus.emit(
                PlayerControlStateEvent::class.java,
                PlayerControlStateEvent.OnFocusChange(focusViewType)
            )
        }
    }

    override fun onClick(v: View?) {
        // Only the play/pause button registers this listener here, and the clicked view is passed
        // on unchanged.
        v?.let { bus.emit(PlayerControlStateEvent::class.java, PlayerControlStateEvent.OnClick(it)) }
    }
}
