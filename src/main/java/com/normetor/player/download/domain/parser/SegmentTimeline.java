package com.normetor.player.download.domain.parser;

/**
 * One S entry of a SegmentTimeline, in timescale ticks.
 */
public class SegmentTimeline {

    public final int T; // The start time of the first segment
    public final int D; // The duration of the segment in MPD timescale units.
    public final int R; // The repeat count: number of further consecutive segments with the same duration.

    public SegmentTimeline(int t, int d, int r) {
        T = t;
        D = d;
        R = r;
    }
}
