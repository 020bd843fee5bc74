/*
 * Holds the drawers and, once createPasses has run, one drawer and framebuffer pair per pass;
 * setSize and release act on every pair alike. Because each pair owns GL objects, calls run on the
 * GL thread in the order createPasses, setSize, then the subclass's processing.
 */
package com.normetor.ottfs.player.pse.filter;

import android.util.Pair;

import com.normetor.ottfs.player.gl.FrameBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of shader passes, each drawing into its own framebuffer. Subclasses build the passes
 * from the drawers in createPasses and run them in their own order.
 */
public abstract class FilterChainBase {
    protected final List<FrameDrawer> drawers;
    /**
     * Stays empty until createPasses fills it; a setSize call before that does nothing.
     */
    protected final List<Pair<FrameDrawer, FrameBuffer>> passes = new ArrayList<>();

    protected FilterChainBase(List<FrameDrawer> drawers) {
        this.drawers = drawers;
    }

    public abstract void createPasses();

    /** Sizes every pass's framebuffer and tells its drawer the output size. */
    public void setSize(int width, int height) {
        for (Pair<FrameDrawer, FrameBuffer> pass : passes) {
            pass.second.resize(width, height);
            pass.first.setSize(width, height);
        }
    }

    public void release() {
        for (Pair<FrameDrawer, FrameBuffer> pass : passes) {
            pass.first.release();
            pass.second.release();
        }
        // Cleared so that a later createPasses starts fresh; the drawers list itself is kept.
        passes.clear();
    }
}
