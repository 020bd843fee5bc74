/*
 * Builds an offline playback bundle for the media currently held by the playback manager. It reads
 * the source URL, looks up the matching download record, and emits two Success responses in order:
 * the content info, then the bundle that starts offline playback. No download-completion check or
 * error handling happens here.
 */
package com.normetor.player.playback.domain.usecase.offline_playback

import android.content.Context
import android.net.Uri
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.domain.model.Manifest
import com.normetor.player.playback.domain.model.MediaBundle
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.entity.MediaConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * @suppress
 */
class LegacyOfflinePlaybackUseCase(
    private val context: Context,
    playbackManager: PlaybackManagerImpl,
    dispatcher: CoroutineDispatcher
) : FlowBaseUseCase<Unit, FlowBaseUseCase.Response>(dispatcher) {

    /**
     * Kept under the PlaybackManager interface type; only currentMediaConfig is read from it.
     */
    private val playbackManager: PlaybackManager = playbackManager

    override fun execute(parameters: Unit): Flow<Response> = flow {
        val currentMedia = playbackManager.currentMediaConfig

        val url = currentMedia.source.url
        // A null result means no download record exists for this URL, and the bundle's streamKeys
        // then become null.
        val download = DownloadUtil.getDownloadTracker(context).getDownload(Uri.parse(url))

        val content = Content.Offline(
            id = "",
            title = currentMedia.title,
            description = currentMedia.description,
            sharedUrl = currentMedia.sharedUrl
        )
        // Collectors get the content info before the bundle, so the content is known before
        // START_OFFLINE arrives.
        emit(Response.Success(content, ActionFlag.GET_CONTENT_INFO))

        // The protocol is always DASH, whatever the media config says, and the source URL serves
        // as the manifest location.
        val offlineManifest = Manifest(MediaConfig.Protocol.DASH.toString(), emptyList(), url)

        // This bundle carries no DRM key set id (empty list) and no playback source (null).
        val mediaBundle = MediaBundle.OfflineMediaBundle(
            content = content,
            manifest = offlineManifest,
            streamKeys = download?.request?.streamKeys,
            keySetId = emptyList(),
            playbackSource = null
        )
        emit(Response.Success(mediaBundle, ActionFlag.START_OFFLINE))
    }
}
