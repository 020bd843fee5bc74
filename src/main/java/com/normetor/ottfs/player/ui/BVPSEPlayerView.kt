/*
 * Connects a SimpleExoPlayer to a PSERenderer inside a GLSurfaceView. In createBVPSEPlayerView the
 * renderer is set up; once its GL surface exists, it gives the player a Surface and asks for a
 * redraw each time a frame arrives. Video size changes reach the renderer on the GL thread. Before
 * createBVPSEPlayerView has run, enablePSE does nothing and isEnablePSE returns false.
 */
package com.normetor.ottfs.player.ui

import android.content.Context
import android.opengl.GLSurfaceView
import android.widget.FrameLayout
import com.normetor.ottfs.player.gl.PSERenderer
import com.google.android.exoplayer.SimpleExoPlayer
import com.google.android.exoplayer.video.VideoListener

/**
 * Shows the player's video through the PSE shader chain on a GLSurfaceView; enablePSE switches
 * the chain on and off without leaving the view.
 */
class BVPSEPlayerView(context: Context) : FrameLayout(context) {

    private val glSurfaceView = GLSurfaceView(context)
    internal var renderer: PSERenderer? = null
        private set
    private var player: SimpleExoPlayer? = null

    private val videoListener = object : VideoListener {
        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            // setVideoSize makes GL objects, so it is queued onto the GL thread instead of running
            // on the listener's thread.
            glSurfaceView.queueEvent { renderer?.setVideoSize(width, height) }
        }
    }

    fun createBVPSEPlayerView(player: SimpleExoPlayer?) {
        this.player = player
        // This runs on the GL thread. A frame arrival only requests a render, since the view
        // renders when dirty, and setVideoSurface is posted to this view's thread.
        val renderer = PSERenderer { surface, surfaceTexture ->
            surfaceTexture.setOnFrameAvailableListener { glSurfaceView.requestRender() }
            post { this.player?.videoComponent?.setVideoSurface(surface) }
        }
        this.renderer = renderer
        // GLSurfaceView requires this order: client version, then setRenderer, then renderMode.
        glSurfaceView.setEGLContextClientVersion(2)
        glSurfaceView.setRenderer(renderer)
        glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        addView(glSurfaceView)
        player?.videoComponent?.addVideoListener(videoListener)
        // If the player already has a format, its size is sent now, because the listener only
        // hears changes made after it is added.
        player?.videoFormat?.let { format ->
            glSurfaceView.queueEvent { renderer.setVideoSize(format.width, format.height) }
        }
    }

    fun enablePSE(enable: Boolean) {
        renderer?.isPseEnabled = enable
    }

    fun isEnablePSE(): Boolean = renderer?.isPseEnabled ?: false

    /**
     * setSecure keeps the surface's contents out of screenshots and non-secure displays.
     */
    fun setSecure(isSecure: Boolean) {
        glSurfaceView.setSecure(isSecure)
    }

    override fun onDetachedFromWindow() {
        // Only the size listener is removed; the renderer and the player's surface remain set.
        player?.videoComponent?.removeVideoListener(videoListener)
        super.onDetachedFromWindow()
    }
}
