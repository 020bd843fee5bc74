package com.normetor.ottfs.player.pse.h.lineshaders;

import com.normetor.ottfs.player.pse.filter.shader.EdgeWeightFilterB;

/** Step 2 of EdgeFilterChain: edge weight filter B over the output of step 1. */
public class EdgeWeightPassB extends EdgeWeightFilterB {
}
