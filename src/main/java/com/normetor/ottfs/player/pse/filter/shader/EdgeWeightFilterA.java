/*
 * Rebuilds each output pixel by edge-directed interpolation: it measures how much colour changes
 * between horizontal neighbours and between vertical neighbours, then takes a four-tap estimate
 * along the axis of smaller change, or blends the two when they are close. The vertex shader turns
 * texelWidth and texelHeight into sixteen neighbour coordinates, and the fragment shader reads
 * eight of them from sTexture1 and eight from sTexture2. setSize stores the texel step for a frame
 * size and applyUniforms sends it to the shader, so a resize reaches the GPU only through a later
 * applyUniforms call.
 */
package com.normetor.ottfs.player.pse.filter.shader;

import android.opengl.GLES20;

import com.normetor.ottfs.player.pse.filter.FrameDrawer;

/**
 * Only the r, g and b parts of each difference enter the gradient sums, so alpha in the input
 * never sways the choice of direction. Each output pixel depends only on samples within two texels
 * of it.
 */
public class EdgeWeightFilterA extends FrameDrawer {

    /**
     * Step between neighbouring texels in texture coordinates, doubled in the vertex shader for
     * the outer taps; these 0.004 defaults stay in force until setSize runs, whatever the real
     * frame size.
     */
    private float texelWidth = 0.004F, texelHeight = 0.004F;

    /**
     * D1 sums nine absolute differences between horizontal neighbours and D2 nine between vertical
     * ones; dividing the r, g, b total by 27, nine pairs times three channels, keeps each in 0 to
     * 1 for inputs in that range. Example: alternating black and white columns give D1 1 and D2 0,
     * so 200 > 115 picks the vertical estimate, whose four taps all lie in one column of colour c
     * and give (-c+9c+9c-c)/16 = c, keeping the stripe instead of averaging it to grey.
     */
    public EdgeWeightFilterA(){
        // Taps -1, 9, 9, -1 over 16 sum to one, so flat areas pass unchanged. Overshoot past 0 or
        // 1 is clamped. The vertical estimate uses y offsets -2 to +1 (midway between y-1 and y).
        // The horizontal one uses x offsets -1 to +2 (midway between x and x+1). If 1+D1 exceeds
        // 1.15 times 1+D2, only the vertical estimate is used, and the reverse uses only the
        // horizontal one. For example, D1 0.5 and D2 0.2 give 150 > 138, so the result is vertical
        // only. D1 0.2 and D2 0.1 give 120 vs 126.5 and 110 vs 138, so the two are blended with w1
        // about 1.00032 and w2 about 1.00001, nearly even. Alpha is always written as 1.
        super("precision highp float;attribute vec4 aPosition;attribute vec4 aTextureCoord;uniform float texelWidth;uniform float texelHeight;varying vec2 leftTopTextureCoordinate20;varying vec2 leftTopTextureCoordinate1_1;varying vec2 leftTopTextureCoordinate10;varying vec2 leftTopTextureCoordinate11;varying vec2 leftTopTextureCoordinate0_1;varying vec2 leftTopTextureCoordinate00;varying vec2 leftTopTextureCoordinate01;varying vec2 leftTopTextureCoordinate_10;varying vec2 rightBottomTextureCoordinate1_1;varying vec2 rightBottomTextureCoordinate10;varying vec2 rightBottomTextureCoordinate0_2;varying vec2 rightBottomTextureCoordinate0_1;varying vec2 rightBottomTextureCoordinate00;varying vec2 rightBottomTextureCoordinate01;varying vec2 rightBottomTextureCoordinate_1_1;varying vec2 rightBottomTextureCoordinate_10;void main(){    gl_Position = aPosition;        float twiceTexelWidth = 2.0 * texelWidth;    float twiceTexelHeight = 2.0 * texelHeight;        leftTopTextureCoordinate20 = vec2(aTextureCoord.x + twiceTexelWidth, aTextureCoord.y);    leftTopTextureCoordinate1_1 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y - texelHeight);    leftTopTextureCoordinate10 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y);    leftTopTextureCoordinate11 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y + texelHeight);    leftTopTextureCoordinate0_1 = vec2(aTextureCoord.x, aTextureCoord.y - texelHeight);    leftTopTextureCoordinate00 = aTextureCoord.xy;    leftTopTextureCoordinate01 = vec2(aTextureCoord.x, aTextureCoord.y + texelHeight);    leftTopTextureCoordinate_10 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y);        rightBottomTextureCoordinate1_1 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y - texelHeight);    rightBottomTextureCoordinate10 = vec2(aTextureCoord.x + texelWidth, aTextureCoord.y);    rightBottomTextureCoordinate0_2 = vec2(aTextureCoord.x, aTextureCoord.y - twiceTexelHeight);    rightBottomTextureCoordinate0_1 = vec2(aTextureCoord.x, aTextureCoord.y - texelHeight);    rightBottomTextureCoordinate00 = vec2(aTextureCoord.x, aTextureCoord.y);    rightBottomTextureCoordinate01 = vec2(aTextureCoord.x, aTextureCoord.y + texelHeight);    rightBottomTextureCoordinate_1_1 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y - texelHeight);    rightBottomTextureCoordinate_10 = vec2(aTextureCoord.x - texelWidth, aTextureCoord.y);}",
                "precision highp float;uniform sampler2D sTexture1;uniform sampler2D sTexture2;varying vec2 leftTopTextureCoordinate20;varying vec2 leftTopTextureCoordinate1_1;varying vec2 leftTopTextureCoordinate10;varying vec2 leftTopTextureCoordinate11;varying vec2 leftTopTextureCoordinate0_1;varying vec2 leftTopTextureCoordinate00;varying vec2 leftTopTextureCoordinate01;varying vec2 leftTopTextureCoordinate_10;varying vec2 rightBottomTextureCoordinate1_1;varying vec2 rightBottomTextureCoordinate10;varying vec2 rightBottomTextureCoordinate0_2;varying vec2 rightBottomTextureCoordinate0_1;varying vec2 rightBottomTextureCoordinate00;varying vec2 rightBottomTextureCoordinate01;varying vec2 rightBottomTextureCoordinate_1_1;varying vec2 rightBottomTextureCoordinate_10;void main(){    vec4 leftTopColor20 = texture2D(sTexture1, leftTopTextureCoordinate20);    vec4 leftTopColor1_1 = texture2D(sTexture1, leftTopTextureCoordinate1_1);    vec4 leftTopColor10 = texture2D(sTexture1, leftTopTextureCoordinate10);    vec4 leftTopColor11 = texture2D(sTexture1, leftTopTextureCoordinate11);    vec4 leftTopColor0_1 = texture2D(sTexture1, leftTopTextureCoordinate0_1);    vec4 leftTopColor00 = texture2D(sTexture1, leftTopTextureCoordinate00);    vec4 leftTopColor01 = texture2D(sTexture1, leftTopTextureCoordinate01);    vec4 leftTopColor_10 = texture2D(sTexture1, leftTopTextureCoordinate_10);        vec4 rightBottomColor1_1 = texture2D(sTexture2, rightBottomTextureCoordinate1_1);    vec4 rightBottomColor10 = texture2D(sTexture2, rightBottomTextureCoordinate10);    vec4 rightBottomColor0_2 = texture2D(sTexture2, rightBottomTextureCoordinate0_2);    vec4 rightBottomColor0_1 = texture2D(sTexture2, rightBottomTextureCoordinate0_1);    vec4 rightBottomColor00 = texture2D(sTexture2, rightBottomTextureCoordinate00);    vec4 rightBottomColor01 = texture2D(sTexture2, rightBottomTextureCoordinate01);    vec4 rightBottomColor_1_1 = texture2D(sTexture2, rightBottomTextureCoordinate_1_1);    vec4 rightBottomColor_10 = texture2D(sTexture2, rightBottomTextureCoordinate_10);    vec4 sumD1 = vec4(0.0);    vec4 sumD2 = vec4(0.0);    sumD1 = abs(leftTopColor1_1 - leftTopColor0_1) +            abs(rightBottomColor1_1 - rightBottomColor0_1) +            abs(rightBottomColor0_1 - rightBottomColor_1_1) +            abs(leftTopColor20 - leftTopColor10) +            abs(leftTopColor10 - leftTopColor00) +            abs(leftTopColor00 - leftTopColor_10) +            abs(rightBottomColor10 - rightBottomColor00) +            abs(rightBottomColor00 - rightBottomColor_10) +            abs(leftTopColor11 - leftTopColor01);    sumD2 = abs(rightBottomColor1_1 - rightBottomColor10) +            abs(leftTopColor1_1 - leftTopColor10) +            abs(leftTopColor10 - leftTopColor11) +            abs(rightBottomColor0_2 - rightBottomColor0_1) +            abs(rightBottomColor0_1 - rightBottomColor00) +            abs(rightBottomColor00 - rightBottomColor01) +            abs(leftTopColor0_1 - leftTopColor00) +            abs(leftTopColor00 - leftTopColor01) +            abs(rightBottomColor_1_1 - rightBottomColor_10);    float normalizedD1 = float((sumD1.r + sumD1.g + sumD1.b) / 27.0);    float normalizedD2 = float((sumD2.r + sumD2.g + sumD2.b) / 27.0);    vec4 edgeVertical = (-rightBottomColor0_2 + vec4(9.0) * rightBottomColor0_1 + vec4(9.0) * rightBottomColor00 - rightBottomColor01) / vec4(16.0);    vec4 edgeHorizontal = (-leftTopColor20 + vec4(9.0) * leftTopColor10 + vec4(9.0) * leftTopColor00 - leftTopColor_10) / vec4(16.0);    float w1 = (1.0 + pow(normalizedD1, 5.0));    float w2 = (1.0 + pow(normalizedD2, 5.0));    vec4 weight1 = vec4(0.0);    vec4 weight2 = vec4(0.0);    if (100.0 * (1.0 + normalizedD1) > 115.0 * (1.0 + normalizedD2)) {        weight1 = vec4(1.0);    } else if (100.0 * (1.0 + normalizedD2) > 115.0 * (1.0 + normalizedD1)) {        weight2 = vec4(1.0);    } else {        weight1 = vec4(w1 / (w1 + w2));        weight2 = vec4(w2 / (w1 + w2));    }    vec4 result = clamp(weight1 * edgeVertical + weight2 * edgeHorizontal, 0.0, 1.0);    gl_FragColor = vec4(result.rgb, 1.0);}");
    }

    /**
     * Turns the pixel size into a texture-coordinate step; 1280 by 720 gives 1/1280 = 0.00078125
     * and 1/720, about 0.0013889, so non-square frames get different x and y steps. A zero
     * dimension gives float infinity, not an exception.
     */
    @Override
    public void setSize(int width, int height) {
        texelWidth = 1f / width;
        texelHeight = 1f / height;
    }

    /**
     * Looks both locations up by name on every call and uploads the latest values; GLES20 applies
     * glUniform to the program currently in use, so this only reaches this filter's shader while
     * its program is bound.
     */
    @Override
    public void applyUniforms() {
        // texelWidth drives every x offset and texelHeight every y offset; swapping them would
        // move the taps by the wrong step on non-square frames.
        GLES20.glUniform1f(this.getUniformLocation("texelWidth"), texelWidth);
        GLES20.glUniform1f(this.getUniformLocation("texelHeight"), texelHeight);
    }
}
