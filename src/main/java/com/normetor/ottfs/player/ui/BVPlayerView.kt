/*
 * Hosts the video output for a BVPlayer by unwrapping its SimpleExoPlayer and showing it in either
 * a stock PlayerView or a BVPSEPlayerView, one child at a time. setPlayer and switchPlayerViewWith
 * replace the children, while clearPlayerViews and removeAllViews keep only one child attached.
 * Subtitles take one of two routes: with no cue listener the built-in subtitle view is shown, and
 * with a listener that view is hidden while textOutput converts each cue batch to BVCue and
 * forwards it. setCueListener and setPlayer each reapply that choice, so they can be called in
 * either order.
 */
package com.normetor.ottfs.player.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import com.normetor.ottfs.R
import com.normetor.ottfs.logging.LogHolder
import com.normetor.ottfs.player.BVPlayer
import com.normetor.ottfs.player.BVPlayerImpl
import com.normetor.ottfs.player.data.BVCue
import com.normetor.ottfs.player.data.BVPlayerViewFeature
import com.normetor.ottfs.player.data.toBVCue
import com.normetor.ottfs.player.listener.BVCueListener
import com.google.android.exoplayer.SimpleExoPlayer
import com.google.android.exoplayer.ui.CaptionStyleCompat
import com.google.android.exoplayer.text.Cue
import com.google.android.exoplayer.text.TextOutput
import com.google.android.exoplayer.ui.PlayerView
import com.google.android.exoplayer.ui.SubtitleView

class BVPlayerView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The setter maps true to showing buffering while playing and false to never showing it.
     */
    var showDefaultBuffering: Boolean = false
        set(value) {
            field = value
            playerView.setShowBuffering(
                if (value) PlayerView.SHOW_BUFFERING_WHEN_PLAYING else PlayerView.SHOW_BUFFERING_NEVER
            )
        }

    private var player: SimpleExoPlayer? = null
    private var cueListener: BVCueListener? = null
    /**
     * Declared before init because the showDefaultBuffering setter called in init uses it;
     * properties initialise in declaration order.
     */
    private val playerView: PlayerView = PlayerView(context)

    init {
        playerView.useController = false
        this.showDefaultBuffering = true
        applyBoardSubtitleStyle()
    }

    private var is360: Boolean = false
    private var pseView: BVPSEPlayerView? = null

    /**
     * Needs player set first, since it is handed to the new view; existing children are cleared so
     * the PSE view is the only one.
     */
    private fun createPSEPlayerView(): BVPSEPlayerView {
        clearPlayerViews()
        return BVPSEPlayerView(context).also {
            it.createBVPSEPlayerView(player)
            addView(it)
        }
    }

    private fun applyBoardSubtitleStyle() {
        playerView.subtitleView?.setStyle(
            CaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                Color.BLACK,
                null
            )
        )
    }

    private fun applyTransparentSubtitleStyle() {
        playerView.subtitleView?.setStyle(
            CaptionStyleCompat(
                Color.WHITE,
                Color.parseColor("#B3000000"),
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_NONE,
                Color.WHITE,
                null
            )
        )
    }

    private fun clearPlayerViews() {
        pseView = null
        removeAllViews()
    }

    /**
     * When unset is true, the built-in subtitle view is shown and textOutput stays unregistered;
     * when false, that view is hidden and textOutput is registered. The lookup tries
     * bvo_subtitles, then subtitle_view, and changes no visibility if neither is found.
     */
    private fun setTextOutput(unset: Boolean) {
        (findViewById<SubtitleView?>(R.id.bvo_subtitles)
            ?: findViewById<SubtitleView?>(R.id.subtitle_view))?.visibility = if (unset) VISIBLE else GONE

        player?.let {
            // Removing before adding keeps at most one registration when this runs repeatedly.
            it.textComponent?.removeTextOutput(textOutput)
            if (!unset) {
                it.textComponent?.addTextOutput(textOutput)
            }
        }
    }

    fun createAndInsertSurfaceView(
        context: Context,
        surfaceType: SurfaceType
    ) {
        // Only the 360 flag is derived here: SPHERICAL_GL_SURFACE_VIEW sets it, and every other
        // type clears it.
        this.is360 = surfaceType == SurfaceType.SPHERICAL_GL_SURFACE_VIEW

        // Stock PlayerView takes its surface type from the layout only (no createAndInsertSurface),
        // so surfaceType is not applied to the view.
        // Resumes the view so the new surface takes effect at once.
        playerView.onResume()
    }

    fun enablePSE(enable: Boolean) {
        pseView?.enablePSE(enable)
    }

    fun is360View(): Boolean {
        return is360
    }

    fun isEnablePSE(): Boolean {
        // False when no PSE view is attached.
        return pseView?.isEnablePSE() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearPlayerViews()
        player = null
    }

    fun set360View(enable: Boolean) {
        this.is360 = enable
    }

    fun setCueListener(listener: BVCueListener?) {
        cueListener = listener
        if (listener == null) {
            setTextOutput(true)
        } else {
            setTextOutput(false)
        }
    }

    fun setPlayer(player: BVPlayer?, enablePSE: Boolean = false) {
        // Detaches textOutput from the previous player so that player no longer delivers cues
        // here.
        this.player?.textComponent?.removeTextOutput(textOutput)
        // player must be a BVPlayerImpl or null; the cast throws for any other implementation.
        this.player = (player as BVPlayerImpl?)?.player
        this.pseView = null
        removeAllViews()

        if (enablePSE) {
            this.pseView = createPSEPlayerView()
        } else {
            addView(playerView)
            playerView.player = this.player
        }
        setTextOutput(cueListener == null)
    }

    fun setStereoMode(stereoMode: SphericalStereoMode) {
        // Stock PlayerView has no setDefaultStereoMode, so the mode is not applied.
    }

    /**
     * Styles only the stock view's subtitle view; nothing happens if it has none.
     */
    fun setSubtitleStyle(style: SubtitleStyle) {
        when (style) {
            SubtitleStyle.TEXT_WITH_BOARD -> applyBoardSubtitleStyle()
            SubtitleStyle.TEXT_WITH_TRANSPARENT_BACKGROUND -> applyTransparentSubtitleStyle()
            SubtitleStyle.TEXT_DEFAULT_WITH_BLACK_BACKGROUND -> playerView.subtitleView?.setStyle(
                CaptionStyleCompat.DEFAULT
            )
        }
    }

    fun setSurfaceViewSecure(isSecure: Boolean) {
        // If the surface is not a SurfaceView, this logs and returns, so the PSE view is left
        // unchanged as well.
        val surfaceView = playerView.videoSurfaceView as? SurfaceView ?: let {
            LogHolder.logger.error(TAG, "videoSurfaceView can not cast to SurfaceView")
            return
        }

        pseView?.setSecure(isSecure)
        surfaceView.setSecure(isSecure)
    }

    fun switchPlayerViewWith(playerViewFeature: BVPlayerViewFeature) {
        if (playerViewFeature.enablePSE) {
            pseView = createPSEPlayerView()
            // The stock view stops rendering this player while the PSE view is shown.
            playerView.player = null
        } else {
            playerView.player = player
            removeAllViews()
            addView(playerView)
        }
    }

    private val cues = mutableListOf<BVCue>()
    /**
     * cues is reused across batches, and the listener receives a copy, so later batches don't
     * change a list it already holds. An empty batch yields an empty list.
     */
    private val textOutput: TextOutput = TextOutput { list: MutableList<Cue> ->
        cues.clear()
        list.forEach { cue -> cues.add(cue.toBVCue()) }
        cueListener?.onCue(cues.toList())
    }

    enum class SphericalStereoMode(val value: String) {
        NONE("none"),
        EXTRA("spherical_stereo_mode"),
        MONO("mono"),
        TOP_BOTTOM("top_bottom"),
        LEFT_RIGHT("left_right");

        companion object {
            private val modesByValue = values().associateBy { it.value }

            /**
             * Unknown strings fall back to NONE; for example, "mono" gives MONO and "x" gives
             * NONE.
             */
            fun findModeByValue(value: String): SphericalStereoMode {
                return modesByValue[value] ?: NONE
            }
        }
    }

    enum class SubtitleStyle {
        TEXT_WITH_BOARD,
        TEXT_WITH_TRANSPARENT_BACKGROUND,
        TEXT_DEFAULT_WITH_BLACK_BACKGROUND
    }

    enum class SurfaceType(val value: Int) {
        NONE(0),
        SURFACE_VIEW(1),
        TEXTURE_VIEW(2),
        SPHERICAL_GL_SURFACE_VIEW(3),
        VIDEO_DECODER_GL_SURFACE_VIEW(4)
    }

    companion object {
        private const val TAG = "BVPlayerView"
    }
}
