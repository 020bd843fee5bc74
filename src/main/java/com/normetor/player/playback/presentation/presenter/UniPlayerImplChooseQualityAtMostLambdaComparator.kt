/*
 * Sorts qualities by descending resolution height, so 1080 comes before 720; equal heights compare
 * as zero.
 */
package com.normetor.player.playback.presentation.presenter

import com.normetor.player.playback.presentation.entity.Quality

class UniPlayerImplChooseQualityAtMostLambdaComparator() : Comparator<Quality> {
    override fun compare(a: Quality, b: Quality): Int {
        return compareValues(b.resolution.height, a.resolution.height)
    }
}
