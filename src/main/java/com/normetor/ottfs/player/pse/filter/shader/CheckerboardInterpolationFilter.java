/*
 * Builds each output pixel from four input textures laid out as a 2×2 checkerboard. The fragment
 * shader splits the output into cells half a texel wide and high. The parity of a cell's column
 * and row picks one of sTexture1 to sTexture4, and that texture is sampled at the centre of the
 * whole texel that contains the coordinate. setSize derives both cell sizes from one width and
 * height, and setUniforms passes them to the shader, so setSize has to run first or the 0.004
 * defaults are used.
 */
package com.normetor.ottfs.player.pse.filter.shader;

import android.opengl.GLES20;

import com.normetor.ottfs.player.pse.filter.FrameDrawer;

public class CheckerboardInterpolationFilter extends FrameDrawer {
    /**
     * Width of one whole texel in texture coordinates, 1/width after setSize; the shader snaps
     * every sample to the centre of such a texel.
     */
    private float textureTexelWidth = 0.004F;
    private float textureTexelHeight = 0.004F;
    /**
     * Width of one checkerboard cell, half a whole texel, so each whole texel spans two cells of
     * opposite parity.
     */
    private float texelWidth = 0.004F;
    private float texelHeight = 0.004F;

    /**
     * Parity pairs (column, row) select the texture: (0,0) sTexture1, (1,0) sTexture3, (0,1)
     * sTexture4, (1,1) sTexture2. Example with width 960: at x = 0.3, renderTimesX = 0.3 /
     * (0.5/960) = 576, which is even, and anchorX = 288/960 + 0.5/960 ≈ 0.30052, the centre of
     * texel 288. The sampled alpha is dropped and the output alpha is 1.
     */
    public CheckerboardInterpolationFilter() {
        super(
                "" +
                        "attribute vec4 aPosition;" +
                        "attribute vec4 aTextureCoord;" +
                        "varying vec2 textureCoordinate;" +
                        "void main()" +
                        "{" +
                        "    gl_Position = aPosition;" +
                        "    textureCoordinate = aTextureCoord.xy;" +
                        "}",
                "" +
                        "precision highp float;" +
                        "uniform float texelWidth;" +
                        "uniform float texelHeight;" +
                        "uniform float textureTexelWidth;" +
                        "uniform float textureTexelHeight;" +
                        "uniform sampler2D sTexture1;" +
                        "uniform sampler2D sTexture2;" +
                        "uniform sampler2D sTexture3;" +
                        "uniform sampler2D sTexture4;" +
                        "varying vec2 textureCoordinate;" +
                        "void main() {" +
                        "    float renderTimesX = textureCoordinate.x / texelWidth;" +
                        "    float renderTimesY = textureCoordinate.y / texelHeight;" +
                        "    int anchorDimensionX = int(mod(renderTimesX, 2.0));" +
                        "    int anchorDimensionY = int(mod(renderTimesY, 2.0));" +
                        "    vec4 interpolatePoint00 = vec4(0.0);" +

                        "    float anchorX = floor(textureCoordinate.x / textureTexelWidth) * textureTexelWidth + textureTexelWidth / 2.0;" +
                        "    float anchorY = floor(textureCoordinate.y / textureTexelHeight) * textureTexelHeight + textureTexelHeight / 2.0;" +

                        "    vec2 anchor00 = vec2(anchorX, anchorY);" +
                        "    if (anchorDimensionX == 0 && anchorDimensionY == 0) {" +
                        "        interpolatePoint00 = texture2D(sTexture1, anchor00);" +
                        "    } else if(anchorDimensionX == 1 && anchorDimensionY == 0) {" +
                        "        interpolatePoint00 = texture2D(sTexture3, anchor00);" +
                        "    } else if (anchorDimensionX == 0 && anchorDimensionY == 1) {" +
                        "        interpolatePoint00 = texture2D(sTexture4, anchor00);" +
                        "    } else {" +
                        "        interpolatePoint00 = texture2D(sTexture2, anchor00);" +
                        "    }" +
                        "    " +
                        "    gl_FragColor = vec4(interpolatePoint00.rgb, 1.0);" +
                        "}"
        );
    }

    /**
     * Both sizes come from the same width and height, so a cell is always half a texel; a zero
     * dimension gives infinite sizes under Java float division.
     */
    @Override
    public void setSize(int width, int height) {
        textureTexelWidth = 1f / width;
        textureTexelHeight = 1f / height;

        texelWidth = 0.5f / width;
        texelHeight = 0.5f / height;
    }

    @Override
    public void setUniforms() {
        GLES20.glUniform1f(getUniformLocation("texelWidth"), texelWidth);
        GLES20.glUniform1f(getUniformLocation("texelHeight"), texelHeight);

        GLES20.glUniform1f(getUniformLocation("textureTexelWidth"), textureTexelWidth);
        GLES20.glUniform1f(getUniformLocation("textureTexelHeight"), textureTexelHeight);
    }
}
