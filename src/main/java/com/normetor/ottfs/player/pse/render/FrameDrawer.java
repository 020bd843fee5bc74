/*
 * A plain copy pass: draw(int, float[]) reorders the four corners into its base's strip order and
 * then draws. The new positions stay set, so the inherited draw(int, FrameBuffer) overload keeps
 * using the last corners given.
 */
package com.normetor.ottfs.player.pse.render;

/**
 * Draws one texture unchanged onto the bound target, at the corners given to draw (used to fit
 * the finished frame into the view).
 */
public class FrameDrawer extends com.normetor.ottfs.player.pse.filter.FrameDrawer {

    public FrameDrawer() {
        super("attribute vec4 aPosition;attribute vec4 aTextureCoord;varying vec2 vTextureCoord;"
                        + "void main(){gl_Position = aPosition;vTextureCoord = aTextureCoord.xy;}",
                "precision mediump float;uniform sampler2D sTexture;varying vec2 vTextureCoord;"
                        + "void main(){gl_FragColor = texture2D(sTexture, vTextureCoord);}");
    }

    public void resize(int width, int height) {
        setSize(width, height);
    }

    /** vertices: the four corners as x,y pairs (top left, top right, bottom left, bottom right). */
    public void draw(int textureId, float[] vertices) {
        // The corners come top row first, so the texture is sampled with its origin at the bottom.
        setPositions(new float[]{vertices[4], vertices[5], vertices[6], vertices[7],
                vertices[0], vertices[1], vertices[2], vertices[3]});
        // Example: TL(-1,1), TR(1,1), BL(-1,-1), BR(1,-1) reorder into the base's full quad. The
        // frame buffer can be null because the base draw never reads it.
        draw(textureId, (com.normetor.ottfs.player.gl.FrameBuffer) null);
    }
}
