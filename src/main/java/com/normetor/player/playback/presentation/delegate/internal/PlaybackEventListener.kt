/*
 * The default onContentChanged only logs the content and returns null, so no UniErrorEvent is
 * raised; implementers can override this suspend function to return one.
 */
package com.normetor.player.playback.presentation.delegate.internal

import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.presentation.error.UniErrorEvent

interface PlaybackEventListener {

    suspend fun onContentChanged(content: Content): UniErrorEvent? {
        KKLog.d("onContentChanged: $content")
        return null
    }
}
