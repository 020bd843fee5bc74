/*
 * Prepares offline playback for the current media in the playback manager, but only after the
 * download tracker reports the source URL as downloaded. If the content is not downloaded, a
 * single CONTENT_NOT_DOWNLOADED error is emitted and the flow stops. Otherwise it emits the
 * content info and then a bundle built from the download record's stream keys and DRM key set id,
 * the download cache and the Widevine level-3 flag. Any exception thrown while building these
 * becomes an INVALID_URL error response.
 */
package com.normetor.player.playback.domain.usecase.offline_playback

import android.content.Context
import android.net.Uri
import com.normetor.player.download.domain.util.DownloadUtil
import com.normetor.player.playback.data.model.InternalErrorType
import com.normetor.player.playback.domain.extension.toResponse
import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.domain.model.Manifest
import com.normetor.player.playback.domain.model.MediaBundle
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.error.UniErrorEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * UseCase to handle offline playback.
 *
 * This UseCase prepares the [MediaBundle.OfflineMediaBundle] for an already downloaded content
 * It handles:
 * - Verification of download completion.
 * - Extraction of the DRM key set id and the stream keys from the download of the source url.
 * - Construction of an offline [Content] model.
 *
 * Any failure is reported as an invalid url error.
 *
 * @see MediaBundle.OfflineMediaBundle
 */
class OfflinePlaybackUseCase(
    private val context: Context,
    playbackManager: PlaybackManagerImpl,
    dispatcher: CoroutineDispatcher
) : FlowBaseUseCase<Unit, FlowBaseUseCase.Response>(dispatcher) {

    private val playbackManager: PlaybackManager = playbackManager

    override fun execute(parameters: Unit): Flow<Response> = flow {
        val currentMedia = playbackManager.currentMediaConfig

        val url = currentMedia.source.url
        // The tracker is queried twice. isDownloaded takes the raw string, while getDownload takes
        // the parsed Uri.
        val isDownloaded = DownloadUtil.getDownloadTracker(context).isDownloaded(url)
        val download = DownloadUtil.getDownloadTracker(context).getDownload(Uri.parse(url))
        // The cache is fetched before the download check, so a failure here ends in INVALID_URL
        // even for content that is not downloaded.
        val playbackSource = DownloadUtil.getDownloadCache(context)
        val widevine = currentMedia.source.drm as? MediaConfig.DrmInfo.Widevine
        // This falls back to false when the DRM info is null or is not Widevine.
        val isForceWidevineLevel3 = widevine?.forceLevel3?:false
        // On this early return, only the error response is emitted: no content info and no bundle.
        if (!isDownloaded) {
            emit(UniErrorEvent.InternalError(InternalErrorType.CONTENT_NOT_DOWNLOADED).toResponse())
            return@flow
        }

        val content = Content.Offline(
            id = "",
            title = currentMedia.title,
            sharedUrl = currentMedia.sharedUrl,
            description = currentMedia.description,
            startTimeMs = currentMedia.startTimeMs
        )
        // The start position from the media config travels with the content, so offline playback
        // can resume from it.
        emit(Response.Success(content, ActionFlag.GET_CONTENT_INFO))

        val offlineManifest = Manifest(MediaConfig.Protocol.DASH.toString(), emptyList(), url)

        val mediaBundle = MediaBundle.OfflineMediaBundle(
            content = content,
            manifest = offlineManifest,
            streamKeys = download?.request?.streamKeys,
            keySetId = download?.request?.keySetId?.toList(),
            playbackSource = playbackSource,
            forceLevel3 = isForceWidevineLevel3
        )
        emit(Response.Success(mediaBundle, ActionFlag.START_OFFLINE))
    }.catch {
        emit(UniErrorEvent.InternalError(InternalErrorType.INVALID_URL).toResponse())
    }
}
