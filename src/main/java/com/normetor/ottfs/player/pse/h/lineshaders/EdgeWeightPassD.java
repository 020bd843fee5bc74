package com.normetor.ottfs.player.pse.h.lineshaders;

import com.normetor.ottfs.player.pse.filter.shader.EdgeWeightFilterB;

/** Steps 4 and 6 of EdgeFilterChain: edge weight filter B over the output of pass C. */
public class EdgeWeightPassD extends EdgeWeightFilterB {
}
