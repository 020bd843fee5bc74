/*
 * Owns one GL framebuffer object and the RGBA texture attached as its colour buffer; resize
 * creates them lazily and release frees them. Filter passes render into it and read its texture as
 * input. Every call needs the GL context current, and a width of zero marks it as unallocated.
 */
package com.normetor.ottfs.player.gl;

import android.opengl.GLES20;

/**
 * An off-screen framebuffer with one RGBA colour texture. resize recreates both at the new size;
 * bind makes it the draw target.
 */
public class FrameBuffer {
    /**
     * 0 means none, because glGen* never returns 0; release and resize use this to tell whether
     * objects exist.
     */
    private int frameBufferId = 0;
    private int textureId = 0;
    private int width = 0;
    private int height = 0;

    public void resize(int width, int height) {
        // When the size is the same and the objects already exist, they are kept, so calling
        // resize repeatedly costs nothing. After release the size and id are 0, so the next resize
        // rebuilds.
        if (width == this.width && height == this.height && frameBufferId != 0) return;
        // The old pair is freed before a new one is made, so a size change never leaves the
        // previous texture or framebuffer allocated.
        release();
        this.width = width;
        this.height = height;

        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Null data allocates width by height RGBA storage without filling it; its contents are
        // undefined until a pass draws into it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Linear filtering blends texels when a later pass samples this texture at another size;
        // clamping stops samples at the edges from wrapping to the opposite side.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glGenFramebuffers(1, ids, 0);
        frameBufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        // Both are unbound so that later GL calls made without their own bind do not touch this
        // texture or framebuffer.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
    }

    public void release() {
        if (frameBufferId != 0) GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
        if (textureId != 0) GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        frameBufferId = 0;
        textureId = 0;
        width = 0;
        height = 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTextureId() {
        return textureId;
    }
}
