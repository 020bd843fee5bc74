/*
 * Only Live content carries an end flag, so other content is never ended.
 */
package com.normetor.player.playback.domain.extension

import com.normetor.player.playback.domain.model.Content

internal fun Content.isEnd(): Boolean {
    return if (this is Content.Live) {
        end
    } else {
        false
    }
}
