/*
 * Wraps one MPD URL; toString prints it under the label Params.
 */
package com.normetor.player.download.domain

data class MpdUrlParams(val mpdUrl: String) {
    override fun toString(): String = "Params(mpdUrl=$mpdUrl)"
}
