@file:JvmName("BVDiscontinuityReasonKt")

package com.normetor.ottfs.player.data

// Maps the player's integer discontinuity reason codes; anything unknown is treated as internal.
fun Int.toBVDiscontinuityReason(): BVDiscontinuityReason = when (this) {
    0 -> BVDiscontinuityReason.PERIOD_TRANSITION
    // Codes must stay in step with the player's reason constants; a shifted value silently becomes
    // INTERNAL.
    1 -> BVDiscontinuityReason.SEEK
    2 -> BVDiscontinuityReason.SEEK_ADJUSTMENT
    3 -> BVDiscontinuityReason.AD_INSERTION
    else -> BVDiscontinuityReason.INTERNAL
}
