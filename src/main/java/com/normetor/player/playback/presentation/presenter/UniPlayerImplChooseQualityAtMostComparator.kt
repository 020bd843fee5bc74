/*
 * Orders qualities by resolution height, tallest first: for 1080 and 720, compareValues(720, 1080)
 * is negative.
 */
package com.normetor.player.playback.presentation.presenter

import com.normetor.player.playback.presentation.entity.Quality

class UniPlayerImplChooseQualityAtMostComparator() : Comparator<Quality> {
    override fun compare(a: Quality, b: Quality): Int {
        return compareValues(b.resolution.height, a.resolution.height)
    }
}
