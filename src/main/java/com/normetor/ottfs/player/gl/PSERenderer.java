/*
 * Carries video frames from a SurfaceTexture through GL. onSurfaceInit builds the external
 * texture, the drawers, the copy buffer and the edge chain on the GL thread, and only then hands
 * the Surface to the listener. onVideoSizeChanged sizes the copy buffer at the video size and the
 * chain at twice that size. drawTo latches the newest frame, copies it into videoBuffer,
 * optionally runs the chain, and draws the result into the given frame buffer. pseEnabled is the
 * only value read across threads.
 */
package com.normetor.ottfs.player.gl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.normetor.ottfs.player.pse.filter.FrameDrawer;
import com.normetor.ottfs.player.pse.filter.shader.EdgeWeightFilterA;
import com.normetor.ottfs.player.pse.h.lineshaders.EdgeFilterChain;
import com.normetor.ottfs.player.pse.h.lineshaders.EdgeMergePass;
import com.normetor.ottfs.player.pse.h.lineshaders.EdgeWeightPassB;
import com.normetor.ottfs.player.pse.h.lineshaders.EdgeWeightPassC;
import com.normetor.ottfs.player.pse.h.lineshaders.EdgeWeightPassD;
import com.normetor.ottfs.player.pse.h.lineshaders.FxaaFilter;
import com.normetor.ottfs.player.pse.h.lineshaders.PushLineFilter;
import com.normetor.ottfs.player.pse.h.lineshaders.PushThinLineFilter;

import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;

/**
 * The PSE renderer: takes the player's frames through a SurfaceTexture, copies each into a 2D
 * texture and, while PSE is on, runs it through the EdgeFilterChain at twice the video size.
 */
public class PSERenderer extends AspectFitRenderer {

    /** Told on the GL thread when the surface the player must draw into exists. */
    public interface SurfaceListener {
        void onSurfaceReady(Surface surface, SurfaceTexture surfaceTexture);
    }

    private final SurfaceListener surfaceListener;
    /**
     * This is volatile because BVPSEPlayerView writes it from outside the GL thread while drawTo
     * reads it on that thread; a change takes effect at the next draw.
     */
    private volatile boolean pseEnabled = true;
    /**
     * Wraps the external texture the player decodes into; it is created last in onSurfaceInit.
     */
    private SurfaceTexture surfaceTexture;
    private VideoFrameDrawer videoDrawer;
    /**
     * Holds the copied frame at video size; its width stays 0 until onVideoSizeChanged, and while
     * it is 0 drawTo skips drawing.
     */
    private FrameBuffer videoBuffer;
    private EdgeFilterChain chain;
    private com.normetor.ottfs.player.pse.render.FrameDrawer outputDrawer;

    public PSERenderer(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    public void setPseEnabled(boolean enabled) {
        pseEnabled = enabled;
    }

    public boolean isPseEnabled() {
        return pseEnabled;
    }

    /** Runs on the GL thread. */
    public void setVideoSize(int width, int height) {
        // Sizes of zero or less are dropped, leaving the previous size and buffers as they are.
        if (width <= 0 || height <= 0) return;
        videoWidth = width;
        videoHeight = height;
        initBuffers();
    }

    @Override
    public void onSurfaceInit(EGLConfig config) {
        // The player's frames arrive as an external image, so this texture is bound to
        // GL_TEXTURE_EXTERNAL_OES rather than GL_TEXTURE_2D; the SurfaceTexture, not glTexImage2D,
        // supplies its contents.
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        int videoTextureId = ids[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        videoDrawer = new VideoFrameDrawer(videoTextureId);
        videoDrawer.init();
        videoBuffer = new FrameBuffer();
        outputDrawer = new com.normetor.ottfs.player.pse.render.FrameDrawer();
        outputDrawer.init();
        // EdgeFilterChain receives its drawers in the order of this list. createPasses must run
        // before any setSize, because setSize only sizes passes that already exist.
        chain = new EdgeFilterChain(Arrays.<FrameDrawer>asList(new EdgeWeightFilterA(), new EdgeWeightPassB(),
                new EdgeWeightPassC(), new EdgeWeightPassD(), new EdgeMergePass(), new PushThinLineFilter(),
                new PushLineFilter(), new FxaaFilter()));
        chain.createPasses();

        // The SurfaceTexture is made last, so the listener is told only after every drawer and
        // buffer that drawTo uses exists.
        surfaceTexture = new SurfaceTexture(videoTextureId);
        surfaceListener.onSurfaceReady(new Surface(surfaceTexture), surfaceTexture);
    }

    /**
     * Nothing here depends on the view size; drawTo sets the viewport from the target frame buffer
     * on every draw.
     */
    @Override
    public void onViewSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Example: a 1280x720 video gives a 1280x720 copy buffer and a 2560x1440 chain, so each
        // chain pass covers four times the pixels.
        videoBuffer.resize(width, height);
        videoDrawer.setSize(width, height);
        chain.setSize(width * 2, height * 2);
    }

    @Override
    public void drawTo(FrameBuffer frameBuffer) {
        // updateTexImage latches the newest frame into the external texture and must run on the
        // thread whose context owns it. It runs even when nothing is drawn, so frames keep being
        // taken from the player.
        surfaceTexture.updateTexImage();
        // The transform may change with each frame; VideoFrameDrawer.applyUniforms uploads it
        // during the copy below.
        surfaceTexture.getTransformMatrix(videoDrawer.transform);
        if (videoBuffer.getWidth() == 0) return;

        videoBuffer.bind();
        GLES20.glViewport(0, 0, videoBuffer.getWidth(), videoBuffer.getHeight());
        videoDrawer.draw(videoDrawer.textureId, videoBuffer);
        // With PSE off the chain is skipped and the plain copy is drawn, at video size rather than
        // twice that size.
        int texture = pseEnabled ? chain.process(videoBuffer.getTextureId()) : videoBuffer.getTextureId();

        // The result is drawn into the caller's frame buffer at that buffer's size, through
        // outputDrawer's current corner positions.
        frameBuffer.bind();
        GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
        outputDrawer.draw(texture, frameBuffer);
    }

    /** Copies the external video texture into a 2D one, applying the SurfaceTexture transform. */
    private static final class VideoFrameDrawer extends FrameDrawer {
        /**
         * drawTo fills this from the SurfaceTexture; it stays the identity until the first fill.
         */
        final float[] transform = new float[16];
        final int textureId;

        VideoFrameDrawer(int textureId) {
            super("uniform mat4 uTexMatrix;attribute vec4 aPosition;attribute vec4 aTextureCoord;varying vec2 vTextureCoord;"
                            + "void main(){gl_Position = aPosition;vTextureCoord = (uTexMatrix * aTextureCoord).xy;}",
                    "#extension GL_OES_EGL_image_external : require\n"
                            + "precision mediump float;uniform samplerExternalOES sTexture;varying vec2 vTextureCoord;"
                            + "void main(){gl_FragColor = texture2D(sTexture, vTextureCoord);}");
            this.textureId = textureId;
            android.opengl.Matrix.setIdentityM(transform, 0);
        }

        /**
         * Makes the base draw bind the input to the external target that the fragment shader's
         * samplerExternalOES needs.
         */
        @Override
        protected int textureTarget() {
            return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        }

        @Override
        public void applyUniforms() {
            GLES20.glUniformMatrix4fv(getUniformLocation("uTexMatrix"), 1, false, transform, 0);
        }
    }
}
