/*
 * Wraps the MPD URL that AppContextParams.pause uses as a download ID.
 */
package com.normetor.player.download.domain

data class MpdUrlRequestParams(val mpdUrl: String) {
    override fun toString(): String = "Params(mpdUrl=$mpdUrl)"
}
