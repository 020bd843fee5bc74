/*
 * Estimates, for each coordinate, the colour midway between the current texel and its (+1, +1)
 * diagonal neighbour, interpolating along whichever diagonal the local image runs along. The
 * vertex shader precomputes sixteen coordinates covering a 4×4 block, from one texel before to two
 * texels after the current one on each axis. The fragment shader samples them, measures how much
 * colour changes along each diagonal, and blends two four-tap diagonal interpolations according to
 * those measures. setSize sets the texel step from the frame size and setUniforms passes it to the
 * vertex shader.
 */
package com.normetor.ottfs.player.pse.filter.shader;

import android.opengl.GLES20;

import com.normetor.ottfs.player.pse.filter.FrameDrawer;

/**
 * Weighting rule: when 100·(1+D1) exceeds 115·(1+D2), only edgeDownRight is used, and the mirror
 * case uses only edgeUpRight. Otherwise the two blend with weights w = 1 + D⁵ normalised to sum to
 * 1, so strong change along one diagonal favours interpolating along the other. Example: D1 0.3
 * and D2 0.1 give 130 > 126.5, so edgeDownRight alone is used. D1 0.2 and D2 0.1 give 120 against
 * 126.5 and 110 against 138, so the blend weights are about 0.50005 and 0.49995.
 */
public class EdgeDirectedFilter extends FrameDrawer {
    /**
     * Step between neighbouring samples in texture coordinates, 1/width after setSize; the 0.004
     * default applies only until then.
     */
    private float texelWidth = 0.004F;
    private float texelHeight = 0.004F;

    /**
     * The two signed digits after textureCoordinate are the x and y offsets in texels, with a
     * leading underscore meaning −1, so textureCoordinate_12 is at (−1, +2). Because the offsets
     * are linear, computing them per vertex lets the rasteriser interpolate them, and each
     * fragment gets its own 4×4 block without offset arithmetic in the fragment shader.
     */
    public EdgeDirectedFilter() {
        // sumD1 adds nine absolute differences between pairs one step apart along the (+1, −1)
        // direction, such as 0_1 and _10. sumD2 adds nine along the (+1, +1) direction, such as
        // _1_1 and 00. Nine differences over r, g and b sum to at most 27, so dividing by 27 maps
        // each measure into 0..1, and alpha is ignored. edgeDownRight applies taps −1, 9, 9, −1
        // over 16 to _1_1, 00, 11, 22, and edgeUpRight applies them to 2_1, 10, 01, _12. Both
        // lines cross the midpoint of 00 and 11, and the negative taps can overshoot, hence the
        // final clamp.
        super(
                "" +
                        "precision highp float;" +
                        "attribute vec4 aPosition;" +
                        "attribute vec4 aTextureCoord;" +
                        "uniform float texelWidth;" +
                        "uniform float texelHeight;" +

                        "varying vec2 textureCoordinate_1_1;" +
                        "varying vec2 textureCoordinate0_1;" +
                        "varying vec2 textureCoordinate1_1;" +
                        "varying vec2 textureCoordinate2_1;" +

                        "varying vec2 textureCoordinate_10;" +
                        "varying vec2 textureCoordinate00;" +
                        "varying vec2 textureCoordinate10;" +
                        "varying vec2 textureCoordinate20;" +

                        "varying vec2 textureCoordinate_11;" +
                        "varying vec2 textureCoordinate01;" +
                        "varying vec2 textureCoordinate11;" +
                        "varying vec2 textureCoordinate21;" +

                        "varying vec2 textureCoordinate_12;" +
                        "varying vec2 textureCoordinate02;" +
                        "varying vec2 textureCoordinate12;" +
                        "varying vec2 textureCoordinate22;" +

                        "void main()" +
                        "{" +
                        "    float twiceTexelWidth = 2.0 * texelWidth;" +
                        "    float twiceTexelHeight = 2.0 * texelHeight;" +

                        "    gl_Position = aPosition;" +

                        "    textureCoordinate_1_1 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y - texelHeight);" +
                        "    textureCoordinate0_1 = vec2(aTextureCoord.x, aTextureCoord.y - texelHeight);" +
                        "    textureCoordinate1_1 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y - texelHeight);" +
                        "    textureCoordinate2_1 = vec2(aTextureCoord.x + twiceTexelWidth, aTextureCoord.y - texelHeight);" +

                        "    textureCoordinate_10 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y);" +
                        "    textureCoordinate00 = aTextureCoord.xy;" +
                        "    textureCoordinate10 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y);" +
                        "    textureCoordinate20 = vec2(aTextureCoord.x + twiceTexelWidth, aTextureCoord.y);" +

                        "    textureCoordinate_11 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y + texelHeight);" +
                        "    textureCoordinate01 = vec2(aTextureCoord.x, aTextureCoord.y + texelHeight);" +
                        "    textureCoordinate11 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y + texelHeight);" +
                        "    textureCoordinate21 = vec2(aTextureCoord.x + twiceTexelWidth, aTextureCoord.y + texelHeight);" +

                        "    textureCoordinate_12 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y + twiceTexelHeight);" +
                        "    textureCoordinate02 = vec2(aTextureCoord.x, aTextureCoord.y + twiceTexelHeight);" +
                        "    textureCoordinate12 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y + twiceTexelHeight);" +
                        "    textureCoordinate22 = vec2(aTextureCoord.x + twiceTexelWidth, aTextureCoord.y + twiceTexelHeight);" +
                        "}",
                "" +
                        "precision highp float;" +
                        "uniform sampler2D sTexture;" +

                        "varying vec2 textureCoordinate_1_1;" +
                        "varying vec2 textureCoordinate0_1;" +
                        "varying vec2 textureCoordinate1_1;" +
                        "varying vec2 textureCoordinate2_1;" +

                        "varying vec2 textureCoordinate_10;" +
                        "varying vec2 textureCoordinate00;" +
                        "varying vec2 textureCoordinate10;" +
                        "varying vec2 textureCoordinate20;" +

                        "varying vec2 textureCoordinate_11;" +
                        "varying vec2 textureCoordinate01;" +
                        "varying vec2 textureCoordinate11;" +
                        "varying vec2 textureCoordinate21;" +

                        "varying vec2 textureCoordinate_12;" +
                        "varying vec2 textureCoordinate02;" +
                        "varying vec2 textureCoordinate12;" +
                        "varying vec2 textureCoordinate22;" +

                        "void main()" +
                        "{" +
                        "    vec4 sumD1 = vec4(0.0);" +
                        "    vec4 sumD2 = vec4(0.0);" +
                        "    " +
                        "    vec4 color_1_1 = texture2D(sTexture, textureCoordinate_1_1);" +
                        "    vec4 color0_1 = texture2D(sTexture, textureCoordinate0_1);" +
                        "    vec4 color1_1 = texture2D(sTexture, textureCoordinate1_1);" +
                        "    vec4 color2_1 = texture2D(sTexture, textureCoordinate2_1);" +

                        "    vec4 color_10 = texture2D(sTexture, textureCoordinate_10);" +
                        "    vec4 color00 = texture2D(sTexture, textureCoordinate00);" +
                        "    vec4 color10 = texture2D(sTexture, textureCoordinate10);" +
                        "    vec4 color20 = texture2D(sTexture, textureCoordinate20);" +

                        "    vec4 color_11 = texture2D(sTexture, textureCoordinate_11);" +
                        "    vec4 color01 = texture2D(sTexture, textureCoordinate01);" +
                        "    vec4 color11 = texture2D(sTexture, textureCoordinate11);" +
                        "    vec4 color21 = texture2D(sTexture, textureCoordinate21);" +

                        "    vec4 color_12 = texture2D(sTexture, textureCoordinate_12);" +
                        "    vec4 color02 = texture2D(sTexture, textureCoordinate02);" +
                        "    vec4 color12 = texture2D(sTexture, textureCoordinate12);" +
                        "    vec4 color22 = texture2D(sTexture, textureCoordinate22);" +

                        "    sumD1 = abs(color0_1 - color_10) +" +
                        "            abs(color1_1 - color00) +" +
                        "            abs(color2_1 - color10) +" +
                        "            abs(color00 - color_11) +" +
                        "            abs(color10 - color01) +" +
                        "            abs(color20 - color11) +" +
                        "            abs(color01 - color_12) +" +
                        "            abs(color11 - color02) +" +
                        "            abs(color21 - color12);" +
                        "    " +
                        "    sumD2 = abs(color_1_1 - color00) +" +
                        "            abs(color0_1 - color10) +" +
                        "            abs(color1_1 - color20) +" +
                        "            abs(color_10 - color01) +" +
                        "            abs(color00 - color11) +" +
                        "            abs(color10 - color21) +" +
                        "            abs(color_11 - color02) +" +
                        "            abs(color01 - color12) +" +
                        "            abs(color11 - color22);" +

                        "    float normalizedD1 = float((sumD1.r + sumD1.g + sumD1.b) / 27.0);" +
                        "    float normalizedD2 = float((sumD2.r + sumD2.g + sumD2.b) / 27.0);" +

                        "    vec4 edgeDownRight = (-color_1_1 + vec4(9.0) * color00 + vec4(9.0) * color11 - color22) / vec4(16.0);" +
                        "    vec4 edgeUpRight = (-color2_1 + vec4(9.0) * color10 + vec4(9.0) * color01 - color_12) / vec4(16.0);" +

                        "    float w1 = (1.0 + pow(normalizedD1, 5.0));" +
                        "    float w2 = (1.0 + pow(normalizedD2, 5.0));" +

                        "    vec4 weight1 = vec4(0.0);" +
                        "    vec4 weight2 = vec4(0.0);" +

                        "    if (100.0 * (1.0 + normalizedD1) > 115.0 * (1.0 + normalizedD2)) {" +
                        "        weight1 = vec4(1.0);" +
                        "    } else if (100.0 * (1.0 + normalizedD2) > 115.0 * (1.0 + normalizedD1)) {" +
                        "        weight2 = vec4(1.0);" +
                        "    } else {" +
                        "        weight1 = vec4(w1 / (w1 + w2));" +
                        "        weight2 = vec4(w2 / (w1 + w2));" +
                        "    }" +

                        "    vec4 result = clamp(weight1 * edgeDownRight + weight2 * edgeUpRight, 0.0, 1.0);" +
                        "    gl_FragColor = vec4(result.rgb, 1.0);" +
                        "}"
        );
    }

    /**
     * Uses a whole texel, 1/width and 1/height, as the step; a zero dimension yields an infinite
     * step.
     */
    @Override
    public void setSize(int width, int height) {
        texelWidth = 1f / width;
        texelHeight = 1f / height;
    }

    /**
     * Only the vertex shader declares these uniforms; the fragment shader reaches neighbouring
     * positions solely through the varyings.
     */
    @Override
    public void setUniforms() {
        GLES20.glUniform1f(getUniformLocation("texelWidth"), texelWidth);
        GLES20.glUniform1f(getUniformLocation("texelHeight"), texelHeight);
    }
}
