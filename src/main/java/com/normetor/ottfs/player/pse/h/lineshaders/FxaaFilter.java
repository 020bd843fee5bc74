/*
 * Smooths edges in a colour frame only where a separate line map marks them. The vertex shader
 * hands each fragment its own coordinate plus eight neighbours one texel away. The fragment shader
 * reads a line probability from the red channel of sTexture2 and keeps the sTexture3 colour for
 * fragments below lineDetectThreshold. Other fragments are blended toward an FXAA-style
 * directional average steered by luma held in the alpha of sTexture1. onOutputSizeChanged must see
 * the real output size before setUniforms uploads the fields, or the neighbour offsets are not one
 * pixel wide.
 */
package com.normetor.ottfs.player.pse.h.lineshaders;

import android.opengl.GLES20;
import com.normetor.ottfs.player.pse.filter.FrameDrawer;

public class FxaaFilter extends FrameDrawer {

  /**
   * Width of one texel in texture coordinates; the 0.004 default equals 1/250, so it only matches
   * a 250-pixel output until onOutputSizeChanged replaces it, and texelHeight follows the same
   * rule.
   */
  private float texelWidth = 0.004f;
  private float texelHeight = 0.004f;

  /**
   * Fragments whose line value falls below this keep their colour; with the default of 1.0 only
   * values of at least 1.0 reach the smoothing path.
   */
  private float lineDetectThreshold = 1.0f;

  /**
   * The vertex shader precomputes the centre and eight neighbour coordinates, with top meaning
   * minus texelHeight, so the fragment shader needs no per-fragment offset math.
   */
  public FxaaFilter() {
    // Strength is clamp(p × 2 × 6, 0, 1), so p = 0.05 gives 0.6 and anything from 1/12 up is full
    // strength. With NW = NE = 0.8 and SW = SE = 0.2, dir = (-1.2, 0), dirReduce = max(2.0 ×
    // 0.03125, 1/128) = 0.0625, the scale is 16, giving (-19.2, 0), which is clamped to (-4, 0)
    // and multiplied by the texel size, so samples reach at most four texels. rgbB is used unless
    // its RGB luma leaves the corner luma range, in which case the narrower rgbA is used.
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

            "uniform float texelWidth;" +
            "uniform float texelHeight;" +

            "uniform float lineDetectThreshold;" +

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
            "float FXAA_REDUCE_MIN = (1.0 / 128.0);" +
            "float FXAA_REDUCE_MUL = (1.0 / 8.0);" +
            "float FXAA_SPAN_MAX = 4.0;" +

            "    float lineDetectMulti = 6.0;" +

            "    vec2 texelResolution = vec2(texelWidth, texelHeight);" +

            "    float lineProbability = texture2D(sTexture2, textureCoordinate).x;" +
            "    vec3 center = texture2D(sTexture3, textureCoordinate).xyz;" +

            "    if (lineProbability < lineDetectThreshold) {" +
            "        gl_FragColor = vec4(center, 1.0);" +
            "        return;" +
            "    }" +

            "    float fxaaStrength = 2.0;" +
            "    float strength = clamp(lineProbability * fxaaStrength * lineDetectMulti, 0.0, 1.0);" +

            "    vec3 luma = vec3(0.299, 0.587, 0.114);" +
            "    float lumaNW = texture2D(sTexture1, topLeftTextureCoordinate).a;" +
            "    float lumaNE = texture2D(sTexture1, topRightTextureCoordinate).a;" +
            "    float lumaSW = texture2D(sTexture1, bottomLeftTextureCoordinate).a;" +
            "    float lumaSE = texture2D(sTexture1, bottomRightTextureCoordinate).a;" +
            "    float lumaM = texture2D(sTexture1, textureCoordinate).a;" +

            "    float lumaMin = min(lumaM, min(min(lumaNW, lumaNE), min(lumaSW, lumaSE)));" +
            "    float lumaMax = max(lumaM, max(max(lumaNW, lumaNE), max(lumaSW, lumaSE)));" +

            "    vec2 dir;" +
            "    dir.x = -((lumaNW + lumaNE) - (lumaSW + lumaSE));" +
            "    dir.y =  ((lumaNW + lumaSW) - (lumaNE + lumaSE));" +

            "    float dirReduce = max((lumaNW + lumaNE + lumaSW + lumaSE) * (0.25 * FXAA_REDUCE_MUL)," +
            "FXAA_REDUCE_MIN);" +
            "    float rcpDirMin = 1.0 / (min(abs(dir.x), abs(dir.y)) + dirReduce);" +
            "    dir = min(vec2(FXAA_SPAN_MAX, FXAA_SPAN_MAX)," +
            " max(vec2(-FXAA_SPAN_MAX, -FXAA_SPAN_MAX)," +
            " dir * rcpDirMin)) * texelResolution;" +

            "    vec3 rgbA = 0.5 * (texture2D(sTexture3,   textureCoordinate + dir * (1.0 / 6.0)).xyz +" +
            "                       texture2D(sTexture3,   textureCoordinate + dir * (-1.0 / 6.0)).xyz);" +
            "    vec3 rgbB = rgbA * 0.5 + 0.25 * (texture2D(sTexture3,  textureCoordinate + dir * (-0.5)).xyz +" +
            "                                     texture2D(sTexture3,  textureCoordinate + dir * 0.5).xyz);" +
            "    vec3 final = texture2D(sTexture3, textureCoordinate).xyz;" +

            "    float lumaB = dot(rgbB, luma);" +
            "    if((lumaB < lumaMin) || (lumaB > lumaMax)) {" +
            "        final = (1.0 - strength) * final + strength * rgbA;" +
            "    } else {" +
            "        final = (1.0 - strength) * final + strength * rgbB;" +
            "    }" +

            "    gl_FragColor = vec4(final, 1.0);" +
            "}"
    );
  }

  /**
   * Stored without a range check; the shader sees it only on the next setUniforms call.
   */
  public void setLineDetectThreshold(float lineDetectThreshold) {
    this.lineDetectThreshold = lineDetectThreshold;
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    // For 1920 × 1080 this gives about 0.00052 by 0.00093; a zero size makes the float division
    // yield infinity rather than throw.
    this.texelWidth = 1f / width;
    this.texelHeight = 1f / height;
  }

  @Override
  public void setUniforms() {
    // Both shaders declare this name, and a linked GLSL ES program gives them one shared location,
    // so a single upload feeds the vertex offsets and the fragment texelResolution.
    GLES20.glUniform1f(getHandle("texelWidth"), texelWidth);
    GLES20.glUniform1f(getHandle("texelHeight"), texelHeight);

    // Read only by the fragment shader; a value no greater than every line value sends every
    // fragment to the smoothing path.
    GLES20.glUniform1f(getHandle("lineDetectThreshold"), lineDetectThreshold);
  }
}
