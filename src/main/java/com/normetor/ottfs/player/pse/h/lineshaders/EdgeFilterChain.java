/*
 * Runs a fixed sequence of GPU passes over one video texture per frame and returns the texture of
 * the final pass. createPasses initialises each drawer and pairs it with its own FrameBuffer in
 * list order; process then reads the pairs by fixed index, computing edge and weight textures in
 * the first five passes and feeding them to a thin-line pass, a line pass and an FXAA pass that
 * work on the frame itself. The mode field, set through setMode, picks the strengths for those
 * last three passes, and process returns its input unchanged while no passes exist.
 */
package com.normetor.ottfs.player.pse.h.lineshaders;

import android.opengl.GLES20;
import android.util.Pair;

import com.normetor.ottfs.player.gl.FrameBuffer;
import com.normetor.ottfs.player.pse.filter.FilterChainBase;
import com.normetor.ottfs.player.pse.filter.FrameDrawer;

import java.util.Iterator;
import java.util.List;

public class EdgeFilterChain extends FilterChainBase {
    /**
     * Starts as PRE and is read afresh in each process call, so setMode takes effect on the next
     * frame.
     */
    private Phase mode = Phase.PRE;

    public EdgeFilterChain(List<FrameDrawer> frameDrawers) {
        super(frameDrawers);
    }

    /**
     * Requires at least eight passes, with indices 1 to 7 holding the cast types, or get or a cast
     * throws. A draws from the input, B and C from A's output, D from C's, and the merge from A
     * and D; C and D then run again. Each draw first binds its buffer, sizes the viewport to it
     * and clears with opaque black.
     */
    public int process(int videoTexId) {
        if (this.passes.isEmpty()) {
            return videoTexId;
        } else {
            FrameDrawer edgeWeightFilterA = this.passes.get(0).first;
            FrameDrawer edgeWeightFilterB = (EdgeWeightPassB) this.passes.get(1).first;
            FrameDrawer edgeWeightFilterC = (EdgeWeightPassC) this.passes.get(2).first;
            FrameDrawer edgeWeightFilterD = (EdgeWeightPassD) this.passes.get(3).first;
            FrameDrawer edgeMergeFilter = (EdgeMergePass) this.passes.get(4).first;
            PushThinLineFilter lineifyFlareFilter = (PushThinLineFilter) this.passes.get(5).first;
            PushLineFilter expendLineFilter = (PushLineFilter) this.passes.get(6).first;
            FxaaFilter fxaaFilter = (FxaaFilter) this.passes.get(7).first;

            // 1. A
            int[] fbActivePipelineRet = new int[2];
            FrameBuffer frameBuffer = this.passes.get(0).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            edgeWeightFilterA.draw(videoTexId, frameBuffer);
            int weightTexA = frameBuffer.getTextureId();
            // Slot 0 of the merge pass's two inputs; slot 1 receives D's output in step 4.
            fbActivePipelineRet[0] = weightTexA;

            // 2. B
            frameBuffer = this.passes.get(1).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            edgeWeightFilterB.draw(weightTexA, frameBuffer);
            int weightTexB = frameBuffer.getTextureId();

            // 3. C
            frameBuffer = this.passes.get(2).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            edgeWeightFilterC.draw(weightTexA, frameBuffer);
            int weightTexC = frameBuffer.getTextureId();

            // 4. D
            frameBuffer = this.passes.get(3).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            edgeWeightFilterD.draw(weightTexC, frameBuffer);
            int weightTexD = frameBuffer.getTextureId();
            fbActivePipelineRet[1] = weightTexD;

            // 5. Merge
            frameBuffer = this.passes.get(4).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            edgeMergeFilter.draw(fbActivePipelineRet, frameBuffer);
            int edgeTex = frameBuffer.getTextureId();

            // 6. Run C and D again
            frameBuffer = this.passes.get(2).second;
            // These reruns draw into the same frame buffers as steps 3 and 4; C reads the merged
            // edge texture, while D again reads weightTexC. Later steps use the ids saved in
            // weightTexA, weightTexB and weightTexD, with no new id read from these buffers.
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            edgeWeightFilterC.draw(edgeTex, frameBuffer);

            frameBuffer = this.passes.get(3).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            edgeWeightFilterD.draw(weightTexC, frameBuffer);

            // 7. Remove Edge
            frameBuffer = this.passes.get(5).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            PushThinLineFilter thinLineFilter = lineifyFlareFilter;
            float ratio = 6.0F;
            // PRE sets 1/6, about 0.1667, and POST 2/6, about 0.3333.
            if (mode == Phase.PRE) thinLineFilter.setPushThinLineStrength(1.0F / ratio);
            else thinLineFilter.setPushThinLineStrength(2.0F / ratio);
            thinLineFilter.draw(new int[]{weightTexA, weightTexD, videoTexId}, frameBuffer);
            // Reassigning videoTexId makes steps 8 and 9 work on the thinned frame, not the
            // caller's input.
            videoTexId = frameBuffer.getTextureId();

            // 8. Dilation Edge
            frameBuffer = this.passes.get(6).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            PushLineFilter lineFilter = expendLineFilter;
            if(mode == Phase.PRE) lineFilter.setPushLineStrength(0.2F);
            else lineFilter.setPushLineStrength(10.0F);
            // Unlike step 7, this reads B's output in place of A's.
            lineFilter.draw(new int[]{weightTexB, weightTexD, videoTexId}, frameBuffer);
            int lineTex = frameBuffer.getTextureId();

            // 9. FXAA
            frameBuffer = this.passes.get(7).second;
            frameBuffer.bind();
            GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            FxaaFilter edgeFxaaFilter = fxaaFilter;

            // 17F / 17F is exactly 1.0 for PRE; POST uses 1/17, about 0.0588.
            if (mode == Phase.PRE) edgeFxaaFilter.setLineDetectThreshold(17F / 17F);
            else edgeFxaaFilter.setLineDetectThreshold(1F / 17F);

            edgeFxaaFilter.draw(new int[]{videoTexId, weightTexD, lineTex}, frameBuffer);
            // The returned id is this chain's FXAA buffer texture, which the next process call
            // draws over again.
            videoTexId = frameBuffer.getTextureId();
            return videoTexId;
        }
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
    }

    public void setMode(Phase mode) {
        this.mode = mode;
    }

    @Override
    public void createPasses() {
        if (this.drawers != null) {
            Iterator<FrameDrawer> iterator = this.drawers.iterator();

            while (iterator.hasNext()) {
                FrameDrawer frameDrawer = iterator.next();
                frameDrawer.init();
                FrameBuffer frameBuffer = new FrameBuffer();
                // A null drawer list leaves passes empty. The list is appended to, not cleared, so
                // a second call re-initialises each drawer and adds more pairs after the first
                // set; process still reads only indices 0 to 7.
                this.passes.add(Pair.create(frameDrawer, frameBuffer));
            }

        }
    }

    /**
     * PRE and POST only choose between the constant strengths and threshold set in process.
     */
    public enum Phase {
        PRE,
        POST
    }
}
