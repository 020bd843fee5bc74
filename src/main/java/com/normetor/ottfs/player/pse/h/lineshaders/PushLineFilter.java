/*
 * Nudges pixels on detected lines toward neighbours with higher values in a guide texture. The
 * fragment shader gates each pixel on the red channel of sTexture2 against a fixed 15/255, about
 * 0.059, and below that keeps the sTexture3 colour. Otherwise it pairs each of the nine one-texel
 * samples' sTexture3 colour with the red value of sTexture1 in the alpha slot. It then tests eight
 * patterns in a fixed order, and the first match blends the centre toward three neighbours and
 * returns. The Java fields feed texelWidth, texelHeight and pushLineStrength through setUniforms.
 */
package com.normetor.ottfs.player.pse.h.lineshaders;

import android.opengl.GLES20;
import com.normetor.ottfs.player.pse.filter.FrameDrawer;

public class PushLineFilter extends FrameDrawer {

  /**
   * Default 0.004 (1/250) holds until onOutputSizeChanged supplies the real width; texelHeight
   * below follows the same rule.
   */
  private float texelWidth = 0.004f;
  private float texelHeight = 0.004f;

  /**
   * Scales the line probability into the blend weight: the shader computes clamp(p × 0.2 × 6, 0,
   * 1) by default, so p = 0.5 gives 0.6 and p from about 0.83 up saturates at 1.
   */
  private float pushLineStrength = 0.2f;

  /**
   * The vertex shader passes the position through and precomputes the centre plus eight neighbour
   * coordinates one texel apart, so the fragment shader only reads varyings.
   */
  public PushLineFilter() {
    // Each test asks whether the smallest guide value in one triple exceeds the largest in the
    // opposite triple, then returns (1 - s)·centre + s·average of the higher triple. Pairs compare
    // top row with bottom row, the lower-left with the upper-right split, left column with right
    // column, and the upper-left with the lower-right split, each tried both ways. Row and column
    // tests also require the higher triple to exceed mc.a; diagonal tests skip that because mc
    // sits in the lower triple. Example: mc.a 0.3, bottom 0.2/0.25/0.3, top 0.6/0.7/0.65 makes the
    // top row win before any other test. With no match the centre colour is kept, and alpha is
    // always written as 1.0.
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

            "uniform float pushLineStrength;" +

            "varying vec2 textureCoordinate;" +
            "varying vec2 leftTextureCoordinate;" +
            "varying vec2 rightTextureCoordinate;" +

            "varying vec2 topTextureCoordinate;" +
            "varying vec2 topLeftTextureCoordinate;" +
            "varying vec2 topRightTextureCoordinate;" +

            "varying vec2 bottomTextureCoordinate;" +
            "varying vec2 bottomLeftTextureCoordinate;" +
            "varying vec2 bottomRightTextureCoordinate;" +


            "vec4 getAverage(vec4 center, vec4 a, vec4 b, vec4 c, float strength) {" +
            "    vec4 blendLuminance = (1.0 - strength) * center + strength * (a + b + c) / 3.0;" +
            "    return blendLuminance;" +
            "}" +

            "float max3Gradient(vec4 a, vec4 b, vec4 c) {" +
            "    return max(max(a.a, b.a), c.a);" +
            "}" +

            "float min3Gradient(vec4 a, vec4 b, vec4 c) {" +
            "    return min(min(a.a, b.a), c.a);" +
            "}" +


            "void main() {" +
            "    float lineDetectMulti = 6.0;" +
            "    float lineDetectThreshold = 15.0 / 255.0;" +

            "    float lineProbability = texture2D(sTexture2, textureCoordinate).x;" +
            "    vec3 center = texture2D(sTexture3, textureCoordinate).xyz;" +

            "    if (lineProbability < lineDetectThreshold) {" +
            "        gl_FragColor = vec4(center, 1.0);" +
            "        return;" +
            "    }" +

            "    float strength = clamp(lineProbability * pushLineStrength * lineDetectMulti, 0.0, 1.0);" +

            "    vec4 tl = vec4(texture2D(sTexture3, topLeftTextureCoordinate).xyz, texture2D(sTexture1, topLeftTextureCoordinate).x);" +
            "    vec4 tc = vec4(texture2D(sTexture3, topTextureCoordinate).xyz, texture2D(sTexture1, topTextureCoordinate).x);" +
            "    vec4 tr = vec4(texture2D(sTexture3, topRightTextureCoordinate).xyz, texture2D(sTexture1, topRightTextureCoordinate).x);" +
            "    vec4 ml = vec4(texture2D(sTexture3, leftTextureCoordinate).xyz, texture2D(sTexture1, leftTextureCoordinate).x);" +
            "    vec4 mc = vec4(texture2D(sTexture3, textureCoordinate).xyz, texture2D(sTexture1, textureCoordinate).x);" +
            "    vec4 mr = vec4(texture2D(sTexture3, rightTextureCoordinate).xyz, texture2D(sTexture1, rightTextureCoordinate).x);" +
            "    vec4 bl = vec4(texture2D(sTexture3, bottomLeftTextureCoordinate).xyz, texture2D(sTexture1, bottomLeftTextureCoordinate).x);" +
            "    vec4 bc = vec4(texture2D(sTexture3, bottomTextureCoordinate).xyz, texture2D(sTexture1, bottomTextureCoordinate).x);" +
            "    vec4 br = vec4(texture2D(sTexture3, bottomRightTextureCoordinate).xyz, texture2D(sTexture1, bottomRightTextureCoordinate).x);" +

            "    vec4 blendColor = mc;" +

            "    float maxDark = max3Gradient(br, bc, bl);" +
            "    float minLight = min3Gradient(tr, tc, tl);" +
            "    if (minLight > mc.a && minLight > maxDark) {" +
            "        gl_FragColor = vec4(getAverage(mc, tl, tc, tr, strength).xyz, 1.0);" +
            "        return;" +
            "    } else {" +
            "        maxDark = max3Gradient(tl, tc, tr);" +
            "        minLight = min3Gradient(br, bc, bl);" +
            "        if (minLight > mc.a && minLight > maxDark) {" +
            "            gl_FragColor = vec4(getAverage(mc, br, bc, bl, strength).xyz, 1.0);" +
            "            return;" +
            "        }" +
            "    }" +

            "    maxDark = max3Gradient(mc, ml, bc);" +
            "    minLight = min3Gradient(mr, tc, tr);" +
            "    if (minLight > maxDark) {" +
            "        gl_FragColor = vec4(getAverage(mc, mr, tc, tr, strength).xyz, 1.0);" +
            "        return;" +
            "    } else {" +
            "        maxDark = max3Gradient(mc, mr, tc);" +
            "        minLight = min3Gradient(bl, ml, bc);" +
            "        if (minLight > maxDark) {" +
            "            gl_FragColor = vec4(getAverage(mc, bl, ml, bc, strength).xyz, 1.0);" +
            "            return;" +
            "        }" +
            "    }" +

            "    maxDark = max3Gradient(ml, tl, bl);" +
            "    minLight = min3Gradient(mr, br, tr);" +
            "    if (minLight > mc.a && minLight > maxDark) {" +
            "        gl_FragColor = vec4(getAverage(mc, mr, br, tr, strength).xyz, 1.0);" +
            "        return;" +
            "    } else {" +
            "        maxDark = max3Gradient(mr, br, tr);" +
            "        minLight = min3Gradient(ml, tl, bl);" +
            "        if (minLight > mc.a && minLight > maxDark) {" +
            "            gl_FragColor = vec4(getAverage(mc, ml, tl, bl, strength).xyz, 1.0);" +
            "            return;" +
            "        }" +
            "    }" +

            "    maxDark = max3Gradient(mc, ml, tc);" +
            "    minLight = min3Gradient(mr, br, bc);" +
            "    if (minLight > maxDark) {" +
            "        gl_FragColor = vec4(getAverage(mc, mr, br, bc, strength).xyz, 1.0);" +
            "        return;" +
            "    } else {" +
            "        maxDark = max3Gradient(mc, mr, bc);" +
            "        minLight = min3Gradient(tc, ml, tl);" +
            "        if (minLight > maxDark) {" +
            "            gl_FragColor = vec4(getAverage(mc, tc, ml, tl, strength).xyz, 1.0);" +
            "            return;" +
            "        }" +
            "    }" +

            "    gl_FragColor = vec4(mc.xyz, 1.0);" +
            "}"
    );
  }

  /**
   * Unchecked; zero makes every blend weight zero, so matched pixels come out with their original
   * colour.
   */
  public void setPushLineStrength(float pushLineStrength) {
    this.pushLineStrength = pushLineStrength;
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    // One-texel steps for the neighbour coordinates; width 1280 gives 0.00078125, and a zero size
    // yields infinity from the float division.
    this.texelWidth = 1f / width;
    this.texelHeight = 1f / height;
  }

  @Override
  public void setUniforms() {
    // In this filter only the vertex shader declares these two uniforms; the fragment shader gets
    // neighbour positions solely through the varyings.
    GLES20.glUniform1f(getHandle("texelWidth"), texelWidth);
    GLES20.glUniform1f(getHandle("texelHeight"), texelHeight);

    // Read only in the fragment shader, where it multiplies the line probability and the constant
    // 6 before clamping to 0..1.
    GLES20.glUniform1f(getHandle("pushLineStrength"), pushLineStrength);
  }
}
