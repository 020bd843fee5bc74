package com.normetor.player.download.domain.parser;

/**
 * One S entry of a SegmentTimeline, in timescale ticks.
 */
public class SegmentTimeline {

    public final long T; // The start time of the first segment
    public final long D; // The duration of the segment in MPD timescale units.
    public final long R; // The repeat count: number of further consecutive segments with the same duration; -1 repeats up to the next entry or the period's end.

    public SegmentTimeline(long t, long d, long r) {
        T = t;
        D = d;
        R = r;
    }
}
