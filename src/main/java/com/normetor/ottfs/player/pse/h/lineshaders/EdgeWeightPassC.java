package com.normetor.ottfs.player.pse.h.lineshaders;

import com.normetor.ottfs.player.pse.filter.shader.EdgeWeightFilterA;

/** Steps 3 and 6 of EdgeFilterChain: edge weight filter A run again, over a pass output. */
public class EdgeWeightPassC extends EdgeWeightFilterA {
}
