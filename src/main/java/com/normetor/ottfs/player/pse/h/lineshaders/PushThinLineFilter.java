/*
 * Pulls line pixels toward brighter neighbours in a guide texture, keeping the strongest result
 * rather than the first match. Each pixel is gated on the red channel of sTexture2 against a fixed
 * 15/255, and pixels below it keep their sTexture3 colour. Otherwise the shader inspects eight
 * one-texel neighbours, pairing the sTexture3 colour with the red value of sTexture1. It evaluates
 * all four pattern pairs and keeps whichever blend has the highest guide value. The blend weight
 * is a constant uniform that ignores the line probability; the Java side stores it with the texel
 * size and uploads all three in setUniforms.
 */
package com.normetor.ottfs.player.pse.h.lineshaders;

import android.opengl.GLES20;
import com.normetor.ottfs.player.pse.filter.FrameDrawer;

public class PushThinLineFilter extends FrameDrawer {

  /**
   * Default 0.004 (1/250) stays until onOutputSizeChanged supplies the real width; texelHeight
   * below follows the same rule.
   */
  private float texelWidth = 0.004f;
  private float texelHeight = 0.004f;

  /**
   * Used directly as the blend weight for every matching pattern; the default 1/6 moves a pixel
   * one sixth of the way toward a triple's average.
   */
  private float pushThinLineStrength = 1f / 6f;

  /**
   * The vertex shader precomputes the centre and eight neighbour coordinates one texel apart, with
   * top meaning minus texelHeight.
   */
  public PushThinLineFilter() {
    // getLargest replaces the running best only when the new blend's alpha, the weighted guide
    // value, is strictly greater, so ties keep the earlier candidate and the search starts from mc
    // itself. Within a pair the second direction is tried only if the first fails, but all four
    // pairs always run. Example with strength 1/6: mc.a 0.3 and a matching top row averaging 0.65
    // give 5/6·0.3 + 1/6·0.65 ≈ 0.358, which beats 0.3 and becomes the value later pairs must
    // exceed. gl_FragColor takes the winning vec4 as is, so its alpha is that blended guide value
    // (mc.a when nothing matched), not the 1.0 the pass-through branch writes.
    super(
        "" +
            "attribute vec4 aPosition;" +
            "attribute vec4 aTextureCoord;" +

            "uniform float texelWidth;" +
            "uniform float texelHeight;" +

            "varying vec2 textureCoordinate;" +
            "varying vec2 leftTextureCoordinate;" +
            "varying vec2 rightTextureCoordinate;" +

            "varying vec2 topTextureCoordinate;" +
            "varying vec2 topLeftTextureCoordinate;" +
            "varying vec2 topRightTextureCoordinate;" +

            "varying vec2 bottomTextureCoordinate;" +
            "varying vec2 bottomLeftTextureCoordinate;" +
            "varying vec2 bottomRightTextureCoordinate;" +

            "void main() {" +
            "    gl_Position = aPosition;" +

            "    vec2 widthStep = vec2(texelWidth, 0.0);" +
            "    vec2 heightStep = vec2(0.0, texelHeight);" +
            "    vec2 widthHeightStep = vec2(texelWidth, texelHeight);" +
            "    vec2 widthNegativeHeightStep = vec2(texelWidth, -texelHeight);" +

            "    textureCoordinate = aTextureCoord.xy;" +
            "    leftTextureCoordinate = aTextureCoord.xy - widthStep;" +
            "    rightTextureCoordinate = aTextureCoord.xy + widthStep;" +

            "    topTextureCoordinate = aTextureCoord.xy - heightStep;" +
            "    topLeftTextureCoordinate = aTextureCoord.xy - widthHeightStep;" +
            "    topRightTextureCoordinate = aTextureCoord.xy + widthNegativeHeightStep;" +

            "    bottomTextureCoordinate = aTextureCoord.xy + heightStep;" +
            "    bottomLeftTextureCoordinate = aTextureCoord.xy - widthNegativeHeightStep;" +
            "    bottomRightTextureCoordinate = aTextureCoord.xy + widthHeightStep;" +
            "}",

        "" +
            "precision highp float;" +

            "uniform sampler2D sTexture1;" +
            "uniform sampler2D sTexture2;" +
            "uniform sampler2D sTexture3;" +

            "uniform float pushThinLineStrength;" +

            "varying vec2 textureCoordinate;" +
            "varying vec2 leftTextureCoordinate;" +
            "varying vec2 rightTextureCoordinate;" +

            "varying vec2 topTextureCoordinate;" +
            "varying vec2 topLeftTextureCoordinate;" +
            "varying vec2 topRightTextureCoordinate;" +

            "varying vec2 bottomTextureCoordinate;" +
            "varying vec2 bottomLeftTextureCoordinate;" +
            "varying vec2 bottomRightTextureCoordinate;" +

            "vec4 getLargest(vec4 center, vec4 largest, vec4 a, vec4 b, vec4 c, float strength) {" +
            "    vec4 blend = (1.0 - strength) * center + strength * (a + b + c) / 3.0;" +
            "    if (blend.a > largest.a) {" +
            "        return blend;" +
            "    } else {" +
            "        return largest;" +
            "    }" +
            "}" +


            "float max3Luminance(vec4 a, vec4 b, vec4 c) {" +
            "    return max(max(a.a, b.a), c.a);" +
            "}" +

            "float min3Luminance(vec4 a, vec4 b, vec4 c) {" +
            "    return min(min(a.a, b.a), c.a);" +
            "}" +


            "void main() {" +
            "    float lineDetectThreshold = 15.0 / 255.0;" +

            "    float lineProbability = texture2D(sTexture2, textureCoordinate).x;" +
            "    vec3 center = texture2D(sTexture3, textureCoordinate).xyz;" +

            "    if (lineProbability < lineDetectThreshold) {" +
            "        gl_FragColor = vec4(center, 1.0);" +
            "        return;" +
            "    }" +

            "    float strength = pushThinLineStrength;" +

            "    vec4 tl = vec4(texture2D(sTexture3, topLeftTextureCoordinate).xyz, texture2D(sTexture1, topLeftTextureCoordinate).x);" +
            "    vec4 tc = vec4(texture2D(sTexture3, topTextureCoordinate).xyz, texture2D(sTexture1, topTextureCoordinate).x);" +
            "    vec4 tr = vec4(texture2D(sTexture3, topRightTextureCoordinate).xyz, texture2D(sTexture1, topRightTextureCoordinate).x);" +
            "    vec4 ml = vec4(texture2D(sTexture3, leftTextureCoordinate).xyz, texture2D(sTexture1, leftTextureCoordinate).x);" +
            "    vec4 mc = vec4(texture2D(sTexture3, textureCoordinate).xyz, texture2D(sTexture1, textureCoordinate).x);" +
            "    vec4 mr = vec4(texture2D(sTexture3, rightTextureCoordinate).xyz, texture2D(sTexture1, rightTextureCoordinate).x);" +
            "    vec4 bl = vec4(texture2D(sTexture3, bottomLeftTextureCoordinate).xyz, texture2D(sTexture1, bottomLeftTextureCoordinate).x);" +
            "    vec4 bc = vec4(texture2D(sTexture3, bottomTextureCoordinate).xyz, texture2D(sTexture1, bottomTextureCoordinate).x);" +
            "    vec4 br = vec4(texture2D(sTexture3, bottomRightTextureCoordinate).xyz, texture2D(sTexture1, bottomRightTextureCoordinate).x);" +

            "    vec4 lightest = mc;" +

            "    float maxDark = max3Luminance(br, bc, bl);" +
            "    float minLight = min3Luminance(tr, tc, tl);" +
            "    if (minLight > mc.a && minLight > maxDark) {" +
            "        lightest = getLargest(mc, lightest, tl, tc, tr, strength);" +
            "    } else {" +
            "        maxDark = max3Luminance(tl, tc, tr);" +
            "        minLight = min3Luminance(br, bc, bl);" +
            "        if (minLight > mc.a && minLight > maxDark) {" +
            "            lightest = getLargest(mc, lightest, br, bc, bl, strength);" +
            "        }" +
            "    }" +

            "    maxDark = max3Luminance(mc, ml, bc);" +
            "    minLight = min3Luminance(mr, tc, tr);" +
            "    if (minLight > maxDark) {" +
            "        lightest = getLargest(mc, lightest, mr, tc, tr, strength);" +
            "    } else {" +
            "        maxDark = max3Luminance(mc, mr, tc);" +
            "        minLight = min3Luminance(bl, ml, bc);" +
            "        if (minLight > maxDark) {" +
            "            lightest = getLargest(mc, lightest, bl, ml, bc, strength);" +
            "        }" +
            "    }" +

            "    maxDark = max3Luminance(ml, tl, bl);" +
            "    minLight = min3Luminance(mr, br, tr);" +
            "    if (minLight > mc.a && minLight > maxDark) {" +
            "        lightest = getLargest(mc, lightest, mr, br, tr, strength);" +
            "    } else {" +
            "        maxDark = max3Luminance(mr, br, tr);" +
            "        minLight = min3Luminance(ml, tl, bl);" +
            "        if (minLight > mc.a && minLight > maxDark) {" +
            "            lightest = getLargest(mc, lightest, ml, tl, bl, strength);" +
            "        }" +
            "    }" +

            "    maxDark = max3Luminance(mc, ml, tc);" +
            "    minLight = min3Luminance(mr, br, bc);" +
            "    if (minLight > maxDark) {" +
            "        lightest = getLargest(mc, lightest, mr, br, bc, strength);" +
            "    } else {" +
            "        maxDark = max3Luminance(mc, mr, bc);" +
            "        minLight = min3Luminance(tc, ml, tl);" +
            "        if (minLight > maxDark) {" +
            "            lightest = getLargest(mc, lightest, tc, ml, tl, strength);" +
            "        }" +
            "    }" +

            "    gl_FragColor = lightest;" +
            "}"
    );
  }

  /**
   * Unchecked; with 0 every blend equals mc, whose alpha never strictly exceeds mc.a, so matched
   * pixels stay unchanged.
   */
  public void setPushThinLineStrength(float pushThinLineStrength) {
    this.pushThinLineStrength = pushThinLineStrength;
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    // One-texel steps as 1/width and 1/height; a zero size yields infinity from the float
    // division.
    this.texelWidth = 1f / width;
    this.texelHeight = 1f / height;
  }

  @Override
  public void setUniforms() {
    // Declared only in the vertex shader here, where they place the eight neighbour samples.
    GLES20.glUniform1f(getHandle("texelWidth"), texelWidth);
    GLES20.glUniform1f(getHandle("texelHeight"), texelHeight);

    // Uploaded as stored, and the shader applies no clamp to it, so values outside 0..1
    // extrapolate past the centre or past the triple average.
    GLES20.glUniform1f(getHandle("pushThinLineStrength"), pushThinLineStrength);
  }
}
