/*
 * Names why the playback position jumps; INTERNAL also covers unknown codes.
 */
package com.normetor.ottfs.player.data

enum class BVDiscontinuityReason {
    PERIOD_TRANSITION,
    SEEK,
    SEEK_ADJUSTMENT,
    AD_INSERTION,
    INTERNAL;
}
