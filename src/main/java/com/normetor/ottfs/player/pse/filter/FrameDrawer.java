/*
 * Wraps one GL program and draws a full quad with it. init compiles and links the program. draw
 * binds the input textures to units 0, 1 and so on, sets their samplers, runs the uniform hook,
 * then draws four vertices as a triangle strip into whatever target is bound. Uniform locations
 * are cached per program and cleared on init. init must run on the GL thread before any draw, and
 * release deletes the program and leaves it at 0.
 */
package com.normetor.ottfs.player.pse.filter;

import android.opengl.GLES20;

import com.normetor.ottfs.player.gl.FrameBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * One shader pass: draws a full-view quad with its program, reading the input textures through
 * the samplers sTexture (or sTexture1, sTexture2, ... for several inputs) and the attributes
 * aPosition and aTextureCoord. Subclasses size themselves in setSize or onOutputSizeChanged and
 * upload their uniforms in setUniforms or applyUniforms.
 */
public class FrameDrawer {
    /**
     * The clip-space corners are bottom-left, bottom-right, top-left, top-right; as a strip the
     * four make two triangles that cover the whole viewport.
     */
    private static final float[] FULL_QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * These are the same corners in texture space, so texel (0,0) lands at bottom-left and the
     * input is drawn unflipped.
     */
    private static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final String vertexShader;
    private final String fragmentShader;
    /**
     * Maps uniform names to locations in the current program, including -1 for names it lacks, so
     * GL is queried only once per name.
     */
    private final Map<String, Integer> locations = new HashMap<>();
    private final FloatBuffer textureCoords = floatBuffer(TEXTURE_COORDS);
    private FloatBuffer positions = floatBuffer(FULL_QUAD);
    /**
     * Stays 0 until init links, and is 0 again after a failed link or a release.
     */
    private int program = 0;

    public FrameDrawer(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Compiles and links the program; runs on the GL thread. */
    public void init() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // On link failure the program is deleted and the field reset before throwing, so
        // getProgram never returns a half-made program; the message carries GL's link log.
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            program = 0;
            throw new IllegalStateException("Could not link program: " + log);
        }
        // Locations from an earlier program would point at the wrong uniforms, so the cache is
        // emptied for the new one.
        locations.clear();
    }

    public int getProgram() {
        return program;
    }

    /**
     * Each hook has two layers: setSize calls onOutputSizeChanged and setUniforms calls
     * applyUniforms, so a subclass may override either the outer or the inner method.
     */
    public void setSize(int width, int height) {
        onOutputSizeChanged(width, height);
    }

    public void onOutputSizeChanged(int width, int height) {
    }

    public void setUniforms() {
        applyUniforms();
    }

    public void applyUniforms() {
    }

    /**
     * A name missing from the program yields -1, and GL ignores glUniform calls at location -1, so
     * setting an absent sampler is harmless.
     */
    public int getUniformLocation(String name) {
        Integer location = locations.get(name);
        if (location == null) {
            location = GLES20.glGetUniformLocation(program, name);
            locations.put(name, location);
        }
        return location;
    }

    public int getHandle(String name) {
        return getUniformLocation(name);
    }

    public void draw(int textureId, FrameBuffer frameBuffer) {
        draw(new int[]{textureId}, frameBuffer);
    }

    /** Draws into the bound target (the caller binds frameBuffer and sets its viewport). */
    public void draw(int[] textureIds, FrameBuffer frameBuffer) {
        GLES20.glUseProgram(program);
        // Input i goes to unit i and to sampler sTexture(i+1). With two inputs, unit 0 holds the
        // first with sTexture1 = 0, and unit 1 holds the second with sTexture2 = 1.
        for (int i = 0; i < textureIds.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(textureTarget(), textureIds[i]);
            GLES20.glUniform1i(getUniformLocation("sTexture" + (i + 1)), i);
        }
        // Single-input shaders name their sampler sTexture, and it always reads unit 0, the first
        // input.
        GLES20.glUniform1i(getUniformLocation("sTexture"), 0);
        // Uniforms apply to the program in use, so the hook runs after glUseProgram.
        setUniforms();

        // Attribute locations are looked up on every draw rather than cached.
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int textureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        // Each vertex is two floats, tightly packed with stride 0, read from the direct buffers.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 0, textureCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        // GL_TEXTURE0 is left active when the draw returns.
        GLES20.glBindTexture(textureTarget(), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    /** The texture target the inputs are bound to; GL_TEXTURE_2D unless a pass reads another kind. */
    protected int textureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    /** The quad corners in clip space, as x,y pairs in the order of a triangle strip. */
    protected void setPositions(float[] vertices) {
        // The new buffer replaces the old one, and every later draw uses these corners until the
        // next call.
        positions = floatBuffer(vertices);
    }

    public void release() {
        if (program != 0) GLES20.glDeleteProgram(program);
        program = 0;
    }

    /**
     * A failed compile deletes the shader and throws with the shader type constant and GL's
     * compile log.
     */
    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new IllegalStateException("Could not compile shader " + type + ": " + log);
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Each float takes four bytes in native order; the position is reset to 0 so GL reads from
        // the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
