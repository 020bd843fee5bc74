/*
 * Provides the shared base for a player control panel: subclasses fill viewMap with views keyed by
 * ViewType ordinal, and every lookup, click and visibility call goes through that map. Top and
 * bottom menu buttons are swapped in with setupTopOptionsMenu or setupBottomOptionsMenu, where
 * they are added invisible, and are then placed and shown by layoutTopMenu or layoutBottomMenu.
 * Clicks and scrub events are routed to the presenter, which must be set before any event arrives.
 * The playbackControlsAuto flag decides whether showControlPanel or showPlaybackControls controls
 * the panel's visibility.
 */
package com.normetor.player.playback.presentation.panel

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.mediarouter.app.MediaRouteButton
import com.normetor.player.common.data.extension.showOrGone
import com.normetor.player.common.data.extension.showOrInvisible
import com.normetor.player.playback.R
import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.domain.manager.TimeFormatHelper
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.entity.UiConfig
import com.google.android.exoplayer.ui.DefaultTimeBar
import com.google.android.exoplayer.ui.TimeBar
import kotlinx.coroutines.flow.MutableStateFlow

abstract class PaaSBaseControlPanel : FrameLayout, View.OnClickListener,
        TimeBar.OnScrubListener {

    companion object {
        const val OFFSET_TIME = 500L
    }

    /**
     * Set through setPresenter; onClick and the scrub callbacks read it, so any event before that
     * call fails on the uninitialized lateinit.
     */
    internal lateinit var presenter: UniContract.Presenter

    /**
     * Starts false, so a new fullscreen button shows the enter icon; onFullscreenToggle is the
     * only place that flips it.
     */
    private var isFullscreen: Boolean = false
    /**
     * The current top items, kept so the next setupTopOptionsMenu can remove them and
     * layoutTopMenu can position them.
     */
    private var topMenuItems: List<View> = listOf()
    private var bottomMenuItems: List<View> = listOf()
    /**
     * When true, only showControlPanel changes the panel's visibility; when false, only
     * showPlaybackControls does.
     */
    private var playbackControlsAuto: Boolean = true
    /**
     * Each of these state flows holds null until its first value is set.
     */
    val onLiveEdgeFlow = MutableStateFlow<Boolean?>(null)
    val onContentPositionAndDuration = MutableStateFlow<Pair<Long, Long>?>(null)
    val onBufferedPosFlow = MutableStateFlow<Long?>(null)
    val onChangeFastForwardFlow = MutableStateFlow<Boolean?>(null)
    val onChangeRewindFlow = MutableStateFlow<Boolean?>(null)

    private val timeFormatHelper = TimeFormatHelper
    /**
     * Filled by initViewMap and keyed by ViewType ordinal; getViewByType and onClick both depend
     * on that keying.
     */
    internal var viewMap = SparseArray<View>()

    private var fullscreenButton: ImageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * initViewMap must run first, or the lookup below finds nothing. Turning off motion event
     * splitting keeps a multi-touch gesture on one child, so two buttons cannot both receive a
     * press at once.
     */
    fun initView() {
        initViewMap()
        getViewByType(UniContract.View.ViewType.CONTROL_PANEL)?.let { rootView ->
            if (rootView is ViewGroup) {
                rootView.isMotionEventSplittingEnabled = false
            }
        }
    }

    abstract fun initViewMap()

    fun setPresenter(presenter: UniContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * SparseArray returns null for a missing key, so an unregistered type gives null rather than
     * an exception.
     */
    fun getViewByType(type: UniContract.View.ViewType): View? = viewMap[type.ordinal]

    fun layoutTopMenu() {
        val cl = getViewByType(UniContract.View.ViewType.TOP_CONTROL_PANEL) as ConstraintLayout
        val titleContainer = cl.findViewById<ConstraintLayout>(R.id.title_container)
        val viewIds = topMenuItems
        var parentId = cl.id
        val btnMarginEnd = resources.getDimensionPixelOffset(R.dimen.btn_margin_end)
        val btnMarginEndLast =
            resources.getDimensionPixelOffset(R.dimen.btn_margin_end_last)
        val btnSize = resources.getDimensionPixelSize(R.dimen.btn_size)

        val constraintSet = ConstraintSet()
        constraintSet.clone(cl)

        var preViewId = 0
        // The list is reversed and the title container is appended, so the chain is built right to
        // left. For items [A, B, C] the order is C, B, A, title: C's end meets the parent end
        // (preViewId 0 is ConstraintSet.PARENT_ID), B's end meets C's start, A's end meets B's
        // start, and the title's end meets A's start. On screen this reads title, A, B, C.
        viewIds.toMutableList().also {
            it.reverse()
            it.add(titleContainer!!)
        }.forEach {
            if (it == titleContainer) {
                parentId = cl.id
            }
            // Every item, the title included, is constrained top and bottom to parentId, which
            // holds cl.id throughout.
            constraintSet.connect(it.id, TOP, parentId, TOP)
            constraintSet.connect(it.id, BOTTOM, parentId, BOTTOM)
            constraintSet.connect(
                it.id,
                END,
                preViewId,
                if (preViewId == 0) END else START
            )
            preViewId = it.id
        }
        constraintSet.applyTo(cl)

        // Skip trailing hidden items so the last visible one gets the end margin
        var lastVisibleIndex = viewIds.size - 1
        // The scan runs over the original order, so the index points at the rightmost item not
        // tagged "hide". For [A, B, C] with C hidden, it stops at 1, and B gets the last margin.
        // If every item is hidden, it stops at 0.
        if (viewIds.isNotEmpty()) {
            while (viewIds[lastVisibleIndex].tag == "hide") {
                if (lastVisibleIndex > 0) lastVisibleIndex--
                else break
            }
        }

        // Hidden items are set to GONE rather than INVISIBLE, so the chain closes up over them.
        viewIds.forEachIndexed { index, timeBarAndTextView ->
            (timeBarAndTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginEnd =
                    if (index == lastVisibleIndex) btnMarginEndLast else btnMarginEnd
                params.height = btnSize
                params.width = btnSize
                timeBarAndTextView.layoutParams = params
                if (timeBarAndTextView.tag == "hide")
                    timeBarAndTextView.visibility = View.GONE
                else
                    timeBarAndTextView.visibility = View.VISIBLE
            }
        }
    }

    fun layoutBottomMenu() {
        val cl = getViewByType(UniContract.View.ViewType.BOT_MENU_REGION) as ConstraintLayout
        // The duration TextView is left out of the chain below, so its existing constraints stay
        // as they are.
        val timeBarAndTextView = cl.findViewById<TextView>(R.id.mezzanine_duration)
        val viewIds = bottomMenuItems
        var preViewId = 0
        val btnMarginEnd = resources.getDimensionPixelOffset(R.dimen.btn_margin_end)
        val btnMarginEndLast =
            resources.getDimensionPixelOffset(R.dimen.btn_margin_end_last)
        val btnSize = resources.getDimensionPixelSize(R.dimen.btn_size)

        val constraintSet = ConstraintSet()
        constraintSet.clone(cl)
        viewIds.toMutableList().also {
            it.reverse()
        }.forEach {
            // The first chained item takes its top, bottom and end from the parent (id 0). Each
            // later item aligns its top and bottom with the previous item and ends at that item's
            // start, so the last list item sits at the far right.
            if (it != timeBarAndTextView) {
                constraintSet.connect(it.id, TOP, preViewId, TOP)
                constraintSet.connect(it.id, BOTTOM, preViewId, BOTTOM)
                constraintSet.connect(
                    it.id,
                    END,
                    preViewId,
                    if (preViewId == 0) END else START
                )
                preViewId = it.id
            }
        }
        constraintSet.applyTo(cl)

        // All bottom items are shown, and the last list item, the rightmost, gets the last margin
        // no matter what its tag is.
        viewIds.forEachIndexed { index, timeBarAndTextView ->
            (timeBarAndTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginEnd =
                    if (index == viewIds.size - 1) btnMarginEndLast else btnMarginEnd
                params.height = btnSize
                params.width = btnSize
                timeBarAndTextView.layoutParams = params
                timeBarAndTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Disabled items are dimmed to half alpha and stop taking clicks. Cast route buttons are
     * skipped, so they keep working whatever the state.
     */
    fun enableMenuItems(enable: Boolean) {
        topMenuItems.forEach { view ->
            if (view !is MediaRouteButton) {
                view.isClickable = enable
                view.alpha = if (enable) 1F else 0.5F
            }
        }
        bottomMenuItems.forEach { view ->
            if (view !is MediaRouteButton) {
                view.isClickable = enable
                view.alpha = if (enable) 1F else 0.5F

            }
        }
    }

    abstract fun setThumbnailStart(currentPos: Long)

    abstract fun setThumbnailEnd()

    abstract fun updateThumbnailFrame(bitmap: Bitmap?)

    abstract fun updateThumbnailPosition(currentPos: Long)

    abstract fun updateUI(content: Content)

    /**
     * Does nothing when no bottom item carries the "MUTE" tag.
     */
    internal fun updateMuteIcon(muted: Boolean) {
        bottomMenuItems.find { it.tag == "MUTE" }?.let {
            val icon =
                if (muted) R.drawable.ic_mute else R.drawable.ic_un_mute
            it.setBackgroundResource(icon)
        }
    }

    abstract fun updateSeekbar(
        contentPos: Long,
        bufferedPos: Long,
        contentDuration: Long,
        isOnLiveEdge: Boolean
    )

    abstract fun changePlayButtonType(viewType: UniContract.View.ViewType)

    abstract fun showLoading(visible: Boolean)

    abstract fun updateDuration(duration: Long)

    fun getDurationTimeString(millisSec: Long): String = timeFormatHelper.formatDuration(millisSec)

    /**
     * Hides the view with INVISIBLE and clickability together, so a hidden view keeps its space
     * but cannot be pressed.
     */
    fun showViewByViewType(viewType: UniContract.View.ViewType, enable: Boolean) {
        getViewByType(viewType)?.let { view ->
            view.isClickable = enable
            view.showOrInvisible(enable)
        }
    }

    fun showOrGoneViewByViewType(viewType: UniContract.View.ViewType, enable: Boolean) {
        getViewByType(viewType)?.showOrGone(enable)
    }

    /**
     * Only takes effect when automatic control is off; showControlPanel is the counterpart for
     * when it is on.
     */
    fun showPlaybackControls(visible: Boolean) {
        if (!playbackControlsAuto)
            getViewByType(UniContract.View.ViewType.CONTROL_PANEL)?.showOrInvisible(visible)
    }

    fun showControlPanel(visible: Boolean) {
        if (playbackControlsAuto) getViewByType(UniContract.View.ViewType.CONTROL_PANEL)?.showOrInvisible(
            visible
        )
    }

    /**
     * Finds the type by matching the clicked view against every entry in viewMap. A view that was
     * never registered gives a null type, and that null is still passed to the presenter.
     */
    override fun onClick(view: View) {
        val viewType = UniContract.View.ViewType.entries.find { type ->
            viewMap[type.ordinal] == view
        }
        presenter.onButtonClick(viewType)
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        presenter.onScrubStart(position)
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        presenter.onScrubMove(position)
    }

    /**
     * The position is forwarded whether or not the scrub was canceled.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        presenter.onScrubStop(position)
    }

    /**
     * Old items are removed before the new ones are added, so repeated calls don't stack buttons.
     * New items start INVISIBLE until layoutBottomMenu shows them. The list is replaced even if
     * the container is not a ViewGroup.
     */
    fun setupBottomOptionsMenu(newItems: List<View>) {
        val bottomMenuContainerView = getViewByType(UniContract.View.ViewType.BOT_MENU_REGION)
        (bottomMenuContainerView as? ViewGroup)?.let { viewGroup ->
            bottomMenuItems.forEach {
                viewGroup.removeView(it)
            }
            newItems.forEach { view ->
                view.visibility = View.INVISIBLE
                viewGroup.addView(view)
            }
        }
        bottomMenuItems = newItems
    }

    /**
     * Works like setupBottomOptionsMenu; the new items stay INVISIBLE until layoutTopMenu makes
     * them VISIBLE or GONE according to their tags.
     */
    fun setupTopOptionsMenu(newItems: List<View>) {
        val topMenuContainerView = getViewByType(UniContract.View.ViewType.TOP_CONTROL_PANEL)
        (topMenuContainerView as? ViewGroup)?.let { viewGroup ->
            topMenuItems.forEach {
                viewGroup.removeView(it)
            }
            newItems.forEach { view ->
                view.visibility = View.INVISIBLE
                viewGroup.addView(view)
            }
        }
        topMenuItems = newItems
    }

    open fun showCastView(showed: Boolean) {}

    open fun changeControlPanel(isLive: Boolean) {}

    open fun changeSeekbarStyle(isLive: Boolean, isDVR: Boolean) {

    }

    /**
     * A null config is ignored, and the color is only applied when the progress bar view is a
     * DefaultTimeBar.
     */
    fun changeColorBy(uiConfig: UiConfig?) {
        uiConfig?.let {
            val progressBarColor = it.progressBarColor
            getViewByType(UniContract.View.ViewType.PROGRESS_BAR)?.let { view ->
                if (view is DefaultTimeBar) {
                    view.setPlayedColor(progressBarColor)
                }
            }
        }
    }

    /**
     * The icon is chosen from the state before the flip: when leaving fullscreen it shows the
     * enter icon. The listener then receives the new state, and the panel is shown again if
     * automatic control is on.
     */
    private fun onFullscreenToggle(newButton: ImageView, enterFullscreenIconId: Int, exitFullscreenIconId: Int, clickListener: (Boolean) -> Unit, v: View?) {
        if (isFullscreen) newButton.setImageResource(enterFullscreenIconId)
        else newButton.setImageResource(exitFullscreenIconId)

        isFullscreen = isFullscreen.not()
        clickListener(isFullscreen)
        showControlPanel(true)
    }

    fun setupLandscapeFullScreenButton(enterFullscreenIconId: Int, exitFullscreenIconId: Int, clickListener: (Boolean) -> Unit) {
        getViewByType(UniContract.View.ViewType.BOTTOM_CONTROLLER_BAR)?.let { controllerBar ->
            (controllerBar as? ViewGroup)?.let { bar ->
                ImageView(context).apply {
                    // Removes the button added by the previous call, so only one fullscreen button
                    // stays in the bar.
                    bar.removeView(fullscreenButton)
                    // Adding the view first lets the bar assign layout params, which are adjusted
                    // below only if they support margins.
                    bar.addView(this)
                    setImageResource(enterFullscreenIconId)
                    setOnClickListener { onFullscreenToggle(this, enterFullscreenIconId, exitFullscreenIconId, clickListener, it) }
                }.also { newButton ->
                    val btnSize = resources.getDimensionPixelSize(R.dimen.btn_size)
                    (newButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.marginStart =
                            resources.getDimensionPixelOffset(R.dimen.btn_setting_margin_start)
                        params.height = btnSize
                        params.width = btnSize
                        newButton.layoutParams = params
                    }
                    fullscreenButton = newButton
                }
            }
        }
    }

    /**
     * A null resId clears the container and hides it. Because inflate is called with attachToRoot
     * true, it returns the container itself, so a non-null result is the container rather than the
     * inflated layout.
     */
    fun setBottomInfoResId(resId: Int?): View? {
        val type = UniContract.View.ViewType.BOTTOM_INFO_CONTAINER
        var infoView: View? = null
        (getViewByType(type) as? FrameLayout)?.let { container ->
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            container.removeAllViews()
            if (resId != null) {
                infoView = inflater.inflate(resId, container, true)
            }
        }
        // The container stays visible only when something was inflated; a container that is not a
        // FrameLayout is hidden.
        getViewByType(type)?.showOrGone(infoView != null)
        return infoView
    }

    /**
     * The "hide" and "show" tags set here are what layoutTopMenu reads, so this must run before
     * it. A null or empty description or share URL hides the matching button.
     */
    fun setTagToAdjustVisibility(content: Content) {
        val type = UniContract.View.ViewType.TOP_CONTROL_PANEL
        getViewByType(type)?.findViewById<ImageButton>(R.id.info_button)?.let {
            it.tag = if (content.description.isNullOrEmpty()) "hide" else "show"
        }
        getViewByType(type)?.findViewById<ImageButton>(R.id.share_button)?.let {
            it.tag = if (content.sharedUrl.isNullOrEmpty()) "hide" else "show"
        }
    }

    /**
     * Uses the same disabled look as enableMenuItems: half alpha and no clicks.
     */
    internal fun setKksPrimaryEnabled(enabled: Boolean) {
        viewMap[UniContract.View.ViewType.KKS_ACTION_1_BUTTON.ordinal].apply {
            isClickable = enabled
            alpha = if (enabled) 1F else 0.5F
        }
    }

    internal fun setKksSecondaryEnabled(enabled: Boolean) {
        viewMap[UniContract.View.ViewType.KKS_ACTION_2_BUTTON.ordinal].apply {
            isClickable = enabled
            alpha = if (enabled) 1F else 0.5F
        }
    }

    /**
     * Turning automatic control on hides the panel right away; turning it off leaves the current
     * visibility unchanged.
     */
    fun enablePlaybackControlsAuto(enable: Boolean) {
        this.playbackControlsAuto = enable
        if (playbackControlsAuto) getViewByType(UniContract.View.ViewType.CONTROL_PANEL)?.showOrInvisible(
            false
        )
    }

    /**
     * Returns false when the panel is missing, INVISIBLE or GONE.
     */
    fun isControlPanelShowing(): Boolean {
        return getViewByType(UniContract.View.ViewType.CONTROL_PANEL)?.visibility == View.VISIBLE
    }
}
