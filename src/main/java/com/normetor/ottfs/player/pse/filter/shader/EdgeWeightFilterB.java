/*
 * Computes the same edge-directed estimate as EdgeWeightFilterA, with the same gradient test and
 * -1, 9, 9, -1 taps, but each estimate lands on the opposite half-texel side. The vertex shader
 * derives sixteen sample coordinates from texelWidth and texelHeight; the fragment shader reads
 * the leftTop set from sTexture1 and the rightBottom set from sTexture2, sums horizontal and
 * vertical gradients, and picks or blends the two estimates. setSize and applyUniforms share the
 * two texel fields, and only applyUniforms passes them to the GPU.
 */
package com.normetor.ottfs.player.pse.filter.shader;

import android.opengl.GLES20;

import com.normetor.ottfs.player.pse.filter.FrameDrawer;

/**
 * On a flat area D1 and D2 are both 0, so neither 115 test passes, w1 and w2 both equal 1 and each
 * estimate weighs one half; both estimates then equal the flat colour, which passes through
 * unchanged.
 */
public class EdgeWeightFilterB extends FrameDrawer {

    /**
     * Texel step in texture coordinates, doubled in the vertex shader for the y+2 and x-2 taps;
     * the 0.004 defaults hold until setSize is called.
     */
    private float texelWidth = 0.004F, texelHeight = 0.004F;

    /**
     * D1 gathers nine horizontal differences, one reaching to x-2, and D2 nine vertical ones, one
     * reaching to y+2, covering where each estimate's taps lie. Example: a one-row white line on
     * black changes eight of D2's nine pairs in all three channels, so D2 is 24/27, about 0.889,
     * while D1 is 0; 188.9 > 115 picks the horizontal estimate, which samples only that row from
     * x-2 to x+1 and keeps the line's colour.
     */
    public EdgeWeightFilterB(){
        // The vertical taps sit at y offsets -1 to +2 (midway between y and y+1). The horizontal
        // taps sit at x offsets -2 to +1 (midway between x-1 and x). These are the opposite
        // half-texel positions to A's. For example, D1 0.1 and D2 0.4 give 140 > 126.5, so the
        // result is horizontal only. D1 0.3 and D2 0.35 pass neither test (130 vs 155.25, 135 vs
        // 149.5). They blend with w1 = 1 + 0.3^5, about 1.00243, and w2 = 1 + 0.35^5, about
        // 1.00525, so weight1 is about 0.4993. The fifth power keeps the split near even until a
        // gradient nears 1, where w reaches 2.
        super("precision highp float;attribute vec4 aPosition;attribute vec4 aTextureCoord;uniform float texelWidth;uniform float texelHeight;varying vec2 leftTopTextureCoordinate0_1;varying vec2 leftTopTextureCoordinate_10;varying vec2 leftTopTextureCoordinate00;varying vec2 leftTopTextureCoordinate10;varying vec2 leftTopTextureCoordinate_11;varying vec2 leftTopTextureCoordinate01;varying vec2 leftTopTextureCoordinate11;varying vec2 leftTopTextureCoordinate02;varying vec2 rightBottomTextureCoordinate_1_1;varying vec2 rightBottomTextureCoordinate0_1;varying vec2 rightBottomTextureCoordinate_20;varying vec2 rightBottomTextureCoordinate_10;varying vec2 rightBottomTextureCoordinate00;varying vec2 rightBottomTextureCoordinate10;varying vec2 rightBottomTextureCoordinate_11;varying vec2 rightBottomTextureCoordinate01;void main(){    gl_Position = aPosition;        float twiceTexelWidth = 2.0 * texelWidth;    float twiceTexelHeight = 2.0 * texelHeight;        leftTopTextureCoordinate0_1 = vec2(aTextureCoord.x, aTextureCoord.y - texelHeight);    leftTopTextureCoordinate_10 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y);    leftTopTextureCoordinate00 = aTextureCoord.xy;    leftTopTextureCoordinate10 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y);    leftTopTextureCoordinate_11 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y + texelHeight);    leftTopTextureCoordinate01 = vec2(aTextureCoord.x, aTextureCoord.y + texelHeight);    leftTopTextureCoordinate11 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y + texelHeight);    leftTopTextureCoordinate02 = vec2(aTextureCoord.x, aTextureCoord.y + twiceTexelHeight);        rightBottomTextureCoordinate_1_1 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y - texelHeight);    rightBottomTextureCoordinate0_1 = vec2(aTextureCoord.x, aTextureCoord.y - texelHeight);    rightBottomTextureCoordinate_20 = vec2(aTextureCoord.x - twiceTexelWidth, aTextureCoord.y);    rightBottomTextureCoordinate_10 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y);    rightBottomTextureCoordinate00 = vec2(aTextureCoord.x, aTextureCoord.y);    rightBottomTextureCoordinate10 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y);    rightBottomTextureCoordinate_11 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y + texelHeight);    rightBottomTextureCoordinate01 = vec2(aTextureCoord.x, aTextureCoord.y + texelHeight);}",
                "precision highp float;uniform sampler2D sTexture1;uniform sampler2D sTexture2;varying vec2 leftTopTextureCoordinate0_1;varying vec2 leftTopTextureCoordinate_10;varying vec2 leftTopTextureCoordinate00;varying vec2 leftTopTextureCoordinate10;varying vec2 leftTopTextureCoordinate_11;varying vec2 leftTopTextureCoordinate01;varying vec2 leftTopTextureCoordinate11;varying vec2 leftTopTextureCoordinate02;varying vec2 rightBottomTextureCoordinate_1_1;varying vec2 rightBottomTextureCoordinate0_1;varying vec2 rightBottomTextureCoordinate_20;varying vec2 rightBottomTextureCoordinate_10;varying vec2 rightBottomTextureCoordinate00;varying vec2 rightBottomTextureCoordinate10;varying vec2 rightBottomTextureCoordinate_11;varying vec2 rightBottomTextureCoordinate01;void main(){    vec4 leftTopColor0_1 = texture2D(sTexture1, leftTopTextureCoordinate0_1);    vec4 leftTopColor_10 = texture2D(sTexture1, leftTopTextureCoordinate_10);    vec4 leftTopColor00 = texture2D(sTexture1, leftTopTextureCoordinate00);    vec4 leftTopColor10 = texture2D(sTexture1, leftTopTextureCoordinate10);    vec4 leftTopColor_11 = texture2D(sTexture1, leftTopTextureCoordinate_11);    vec4 leftTopColor01 = texture2D(sTexture1, leftTopTextureCoordinate01);    vec4 leftTopColor11 = texture2D(sTexture1, leftTopTextureCoordinate11);    vec4 leftTopColor02 = texture2D(sTexture1, leftTopTextureCoordinate02);        vec4 rightBottomColor_1_1 = texture2D(sTexture2, rightBottomTextureCoordinate_1_1);    vec4 rightBottomColor0_1 = texture2D(sTexture2, rightBottomTextureCoordinate0_1);    vec4 rightBottomColor_20 = texture2D(sTexture2, rightBottomTextureCoordinate_20);    vec4 rightBottomColor_10 = texture2D(sTexture2, rightBottomTextureCoordinate_10);    vec4 rightBottomColor00 = texture2D(sTexture2, rightBottomTextureCoordinate00);    vec4 rightBottomColor10 = texture2D(sTexture2, rightBottomTextureCoordinate10);    vec4 rightBottomColor_11 = texture2D(sTexture2, rightBottomTextureCoordinate_11);    vec4 rightBottomColor01 = texture2D(sTexture2, rightBottomTextureCoordinate01);        vec4 sumD1 = vec4(0.0);    vec4 sumD2 = vec4(0.0);        sumD1 = abs(rightBottomColor_1_1 - rightBottomColor0_1) +            abs(leftTopColor10 - leftTopColor00) +            abs(leftTopColor00 - leftTopColor_10) +            abs(rightBottomColor10 - rightBottomColor00) +            abs(rightBottomColor00 - rightBottomColor_10) +            abs(rightBottomColor_10 - rightBottomColor_20) +            abs(leftTopColor11 - leftTopColor01) +            abs(leftTopColor01 - leftTopColor_11) +            abs(rightBottomColor01 - rightBottomColor_11);        sumD2 = abs(leftTopColor10 - leftTopColor11) +            abs(rightBottomColor0_1 - rightBottomColor00) +            abs(rightBottomColor00 - rightBottomColor01) +            abs(leftTopColor0_1 - leftTopColor00) +            abs(leftTopColor00 - leftTopColor01) +            abs(leftTopColor01 - leftTopColor02) +            abs(rightBottomColor_1_1 - rightBottomColor_10) +            abs(rightBottomColor_10 - rightBottomColor_11) +            abs(leftTopColor_10 - leftTopColor_11);        float normalizedD1 = float((sumD1.r + sumD1.g + sumD1.b) / 27.0);    float normalizedD2 = float((sumD2.r + sumD2.g + sumD2.b) / 27.0);        vec4 edgeVertical = (-leftTopColor0_1 + vec4(9.0) * leftTopColor00 + vec4(9.0) * leftTopColor01 - leftTopColor02) / vec4(16.0);    vec4 edgeHorizontal = (-rightBottomColor10 + vec4(9.0) * rightBottomColor00 + vec4(9.0) * rightBottomColor_10 - rightBottomColor_20) / vec4(16.0);        float w1 = (1.0 + pow(normalizedD1, 5.0));    float w2 = (1.0 + pow(normalizedD2, 5.0));        vec4 weight1 = vec4(0.0);    vec4 weight2 = vec4(0.0);        if (100.0 * (1.0 + normalizedD1) > 115.0 * (1.0 + normalizedD2)) {        weight1 = vec4(1.0);    } else if (100.0 * (1.0 + normalizedD2) > 115.0 * (1.0 + normalizedD1)) {        weight2 = vec4(1.0);    } else {        weight1 = vec4(w1 / (w1 + w2));        weight2 = vec4(w2 / (w1 + w2));    }    vec4 result = clamp(weight1 * edgeVertical + weight2 * edgeHorizontal, 0.0, 1.0);        gl_FragColor = vec4(result.rgb, 1.0);}");
    }

    /**
     * Converts pixel size to texture-coordinate steps; width 1920 gives 1/1920, about 0.000521.
     * Width and height are stored separately, so non-square frames get different x and y steps. A
     * zero dimension yields float infinity instead of throwing.
     */
    @Override
    public void setSize(int width, int height) {
        // The int width is widened to float before dividing, so the step never truncates to zero
        // as integer division 1 / width would.
        texelWidth = 1f / width;
        texelHeight = 1f / height;
    }

    /**
     * Each call looks up both locations by name and uploads the current fields; glUniform writes
     * to the program in use, so this must run while this filter's program is bound and after the
     * setSize that should take effect.
     */
    @Override
    public void applyUniforms() {
        GLES20.glUniform1f(this.getUniformLocation("texelWidth"), texelWidth);
        GLES20.glUniform1f(this.getUniformLocation("texelHeight"), texelHeight);
    }
}
