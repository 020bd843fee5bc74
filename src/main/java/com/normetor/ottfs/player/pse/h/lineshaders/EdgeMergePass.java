/*
 * A two-input pass: draw binds the first texture to unit 0 for sTexture1 and the second to unit 1
 * for sTexture2. The shader outputs their per-channel average with alpha set to 1, so red values
 * of 0.2 and 0.6 give 0.4.
 */
package com.normetor.ottfs.player.pse.h.lineshaders;

import com.normetor.ottfs.player.pse.filter.FrameDrawer;

/** Step 5 of EdgeFilterChain: the even mix of its two inputs (the outputs of passes A and D). */
public class EdgeMergePass extends FrameDrawer {
    public EdgeMergePass() {
        super("attribute vec4 aPosition;attribute vec4 aTextureCoord;varying vec2 vTextureCoord;"
                        + "void main(){gl_Position = aPosition;vTextureCoord = aTextureCoord.xy;}",
                "precision highp float;uniform sampler2D sTexture1;uniform sampler2D sTexture2;varying vec2 vTextureCoord;"
                        + "void main(){vec4 a = texture2D(sTexture1, vTextureCoord);vec4 b = texture2D(sTexture2, vTextureCoord);"
                        + "gl_FragColor = vec4(mix(a.rgb, b.rgb, 0.5), 1.0);}");
    }
}
