/*
 * A GLSurfaceView renderer base: a subclass draws each frame into an offscreen framebuffer, and
 * that texture is then drawn to the screen, scaled to fit the view while keeping the video's
 * aspect ratio. Before initBuffers runs, frames go to a fallback buffer sized to the view; after
 * it, they go to a render buffer at twice the video size. Tasks queued in pendingTasks run at the
 * start of each frame. onSurfaceCreated must run before the other callbacks, since it creates the
 * buffers and the drawer.
 */
package com.normetor.ottfs.player.gl;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.normetor.ottfs.player.pse.render.FrameDrawer;

abstract class AspectFitRenderer implements GLSurfaceView.Renderer
{
    protected int videoWidth = 0;
    protected int videoHeight = 0;

    private int viewWidth;

    private int viewHeight;

    private FrameBuffer renderBuffer;

    private FrameBuffer fallbackBuffer;

    private FrameDrawer drawer;

    private boolean framebufferReady = false;

    /**
     * Drained under its own lock at the start of onDrawFrame.
     */
    private final Queue<Runnable> pendingTasks = new LinkedList<Runnable>();

    private float[] computeVertices()
    {
        float[] cube = {
                -1.0f, 1.0f,
                1.0f, 1.0f,
                -1.0f, -1.0f,
                1.0f, -1.0f};

        float scaleX = 1.0F;
        float scaleY = 1.0F;

        // Video wider than the view keeps the full width and shrinks y, e.g. 1920x1080 in a
        // 1000x1000 view gives scaleY 0.5625; a taller video shrinks x the same way.
        if (videoWidth / (videoHeight * 1.0F) > viewWidth * 1.0F / viewHeight)
        {
            scaleY = videoHeight / (float) viewHeight * (viewWidth / (float) videoWidth);
        }
        else
        {
            scaleX = videoWidth / (float) viewWidth * (viewHeight / (float) videoHeight);
        }

        // wl and hl are half the fitted size in pixels, and wd and hd convert pixels back to clip
        // space, e.g. a view height of 1000 and scaleY 0.5625 give hl 281.25, so the top vertex y
        // becomes 281/500.
        float wi = scaleX * viewWidth, wl = wi / 2, wd = viewWidth / 2.0f;
        float hi = scaleY * viewHeight, hl = hi / 2, hd = viewHeight / 2.0f;
        float[] rn = {
                // Snap vertex positions to whole pixels
                Math.round(cube[0] * wl) / wd, Math.round(cube[1] * hl) / hd,
                Math.round(cube[2] * wl) / wd, Math.round(cube[3] * hl) / hd,
                Math.round(cube[4] * wl) / wd, Math.round(cube[5] * hl) / hd,
                Math.round(cube[6] * wl) / wd, Math.round(cube[7] * hl) / hd,
        };

        return rn;
    }

    public abstract void onSurfaceInit(EGLConfig config);

    public abstract void onViewSizeChanged(int width, int height);

    public abstract void onVideoSizeChanged(int width, int height);

    public abstract void drawTo(FrameBuffer frameBuffer);

    /**
     * Needs videoWidth and videoHeight set first; the render buffer doubles each dimension, e.g.
     * 1280x720 gives 2560x1440, and only after this does onDrawFrame switch from the fallback
     * buffer.
     */
    protected void initBuffers() {
        renderBuffer.resize(videoWidth * 2, videoHeight * 2);

        onVideoSizeChanged(videoWidth, videoHeight);
        framebufferReady = true;
    }

    @Override
    protected void finalize() {}

    @Override
    public final void onDrawFrame(GL10 gl) {
        synchronized (pendingTasks)
        {
            while (!pendingTasks.isEmpty()) pendingTasks.poll().run();
        }

        // Only the render buffer is bound and given a viewport here; the fallback buffer is handed
        // to drawTo without either.
        if (framebufferReady)
        {
            renderBuffer.bind();
            GLES20.glViewport(0, 0, renderBuffer.getWidth(), renderBuffer.getHeight());
        }

        drawTo(framebufferReady ? renderBuffer : fallbackBuffer);

        // Rebinds the default framebuffer so the final draw goes to the screen over the full view.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        drawer.draw((framebufferReady ? renderBuffer : fallbackBuffer).getTextureId(), computeVertices());
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // The view size stored here feeds computeVertices and the screen viewport, and the
        // fallback buffer is resized to match it.
        drawer.resize(width, height);
        onViewSizeChanged(width, height);

        fallbackBuffer.resize(width, height);

        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on each surface creation and replaces any earlier buffers and drawer.
        renderBuffer = new FrameBuffer();
        fallbackBuffer = new FrameBuffer();

        drawer = new FrameDrawer();
        drawer.init();
        onSurfaceInit(config);
    }
}
