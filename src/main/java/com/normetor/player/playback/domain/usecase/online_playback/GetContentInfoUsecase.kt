/*
 * Builds the content description for the current media config from a downloaded manifest, running
 * on the injected dispatcher. The manifest text alone decides between live and on-demand. A
 * substring match on type="dynamic" selects Content.Live, and anything else gives Content.Video.
 * Both copy the title, image, shared URL and description from the config, and only the video
 * variant also takes the config's start time. The result is always a success tagged
 * GET_CONTENT_INFO.
 */
package com.normetor.player.playback.domain.usecase.online_playback

import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetContentInfoUsecase (
    playbackManager: PlaybackManagerImpl,
    private val dispatcher: CoroutineDispatcher
) {
    private val playbackManager: PlaybackManager = playbackManager

    suspend operator fun invoke(
        manifest: String
    ): FlowBaseUseCase.Response = withContext(dispatcher) {
        val config = playbackManager.currentMediaConfig

        FlowBaseUseCase.Response.Success(
            data =
            // A dynamic MPD describes a live stream
            if (manifest.contains("type=\"dynamic\"")) {
                Content.Live.create(
                    id = "",
                    title = config.title,
                    imageUrl = config.imageUrl,
                    sharedUrl = config.sharedUrl,
                    description = config.description
                )
            } else {
                Content.Video.create(
                    id = "",
                    title = config.title,
                    startTimeMs = config.startTimeMs,
                    imageUrl = config.imageUrl,
                    sharedUrl = config.sharedUrl,
                    description = config.description
                )
            },
            action = FlowBaseUseCase.ActionFlag.GET_CONTENT_INFO
        )
    }

    companion object
}
