/*
 * Downloads the manifest at the current media config's source URL on the injected dispatcher and
 * turns the outcome into a flow response. A null download becomes an internal NO_MANIFEST error,
 * an empty string becomes a network error, and any other text becomes a success tagged
 * GET_MANIFEST that carries the manifest.
 */
package com.normetor.player.playback.domain.usecase.online_playback

import com.normetor.player.playback.data.model.BasicNetworkErrorType
import com.normetor.player.playback.data.model.InternalErrorType
import com.normetor.player.playback.data.repository.PlaybackDataRepositoryImpl
import com.normetor.player.playback.domain.extension.toResponse
import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl
import com.normetor.player.playback.domain.repository.PlaybackDataRepository
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.error.UniErrorEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DownloadManifestUseCase(
    repository: PlaybackDataRepositoryImpl,
    playbackManager: PlaybackManagerImpl,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The constructor takes the concrete implementations, but they are kept behind their
     * interfaces, so the class uses only interface members.
     */
    private val repository: PlaybackDataRepository = repository
    private val playbackManager: PlaybackManager = playbackManager

    suspend operator fun invoke(): FlowBaseUseCase.Response = withContext(dispatcher) {
        downloadAndValidateManifest(playbackManager.currentMediaConfig.source.url)
    }

    private suspend fun downloadAndValidateManifest(url: String): FlowBaseUseCase.Response =
        when (val manifest = repository.downloadManifest(url)) {
            // Null and empty are told apart. A missing manifest is reported as an internal error,
            // while an empty body counts as a network failure.
            null -> UniErrorEvent.InternalError(InternalErrorType.NO_MANIFEST).toResponse()
            else ->
                if (manifest.isEmpty()) UniErrorEvent.BasicNetworkError(BasicNetworkErrorType.NETWORK_ERROR).toResponse()
                else FlowBaseUseCase.Response.Success(
                    data = manifest,
                    action = FlowBaseUseCase.ActionFlag.GET_MANIFEST
                )
        }
}
