/*
 * Assembles the online media bundle that starts playback from the downloaded manifest, the player
 * capability, the content and the current media config. It derives the DRM settings from the
 * source and parses the manifest for video heights. From these it decides whether express PSE is
 * on and which PSE mode applies. It then looks up a DASH manifest entry in PlaybackInfoData built
 * with those heights. If there is no DASH entry, it ends with a server-response error. Otherwise
 * it returns the bundle as a success tagged START_ONLINE.
 */
package com.normetor.player.playback.domain.usecase.online_playback

import com.normetor.player.download.domain.parser.MediaPresentationDescription
import com.normetor.player.playback.data.model.ServerResponseErrorType
import com.normetor.player.playback.domain.extension.toResponse
import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl
import com.normetor.player.playback.domain.model.Capability
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.domain.model.Drm
import com.normetor.player.playback.domain.model.Manifest
import com.normetor.player.playback.domain.model.MediaBundle
import com.normetor.player.playback.domain.model.PlaybackInfoData
import com.normetor.player.playback.domain.model.PseConfig
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.error.UniErrorEvent
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PrepareContentBundleUseCase (
    playbackManager: PlaybackManagerImpl,
    private val dispatcher: CoroutineDispatcher
) {
    private val playbackManager: PlaybackManager = playbackManager

    suspend operator fun invoke(
        manifest: String,
        capability: Capability,
        content: Content
    ): FlowBaseUseCase.Response = withContext(dispatcher) {
        val currentMediaConfig = playbackManager.currentMediaConfig

        val url = currentMediaConfig.source.url
        val usePreviewContent = currentMediaConfig.features.contains(MediaConfig.Feature.D3)
        // Express PSE needs all three conditions: no "<ContentProtection" text in the manifest, a
        // capability that allows buyPse, and the PSE feature in the config.
        val enableExpressPse = (!manifest.contains("<ContentProtection") &&
            capability.buyPse &&
            currentMediaConfig.features.contains(MediaConfig.Feature.PSE))

        // Widevine passes its license URL and forceLevel3 flag, ClearKey passes only its name, and
        // any other value gives the default Drm().
        val drmType = when (val drm = currentMediaConfig.source.drm) {
            is MediaConfig.DrmInfo.Widevine ->
                Drm(url = drm.licenseUrl, name = "WIDEVINE", forceLevel3 = drm.forceLevel3)

            is MediaConfig.DrmInfo.ClearKey ->
                Drm(name = "CLEARKEY")

            else -> Drm()
        }

        val videoResolutions = getVideoResolutions(url, manifest).let {
            // The PSE entry goes to index 0, ahead of the descending heights, only when some
            // height is within the limit. For example, [1080, 720, 480] with 480 at or under the
            // limit becomes [PSE_QUALITY_SETTING, 1080, 720, 480].
            if (enableExpressPse && it.isNotEmpty() && it.any { it <= UniPlayerImpl.MAX_STANDARD_MODE_PSE_QUALITY_LIMITATION }) {
                it.add(0, UniPlayerImpl.PSE_QUALITY_SETTING)
            }
            it
        }

        // This check runs over the list after the PSE entry has been inserted. Any value above the
        // limit forces STANDARD mode; otherwise the config's mode stays.
        val pseMode = if (videoResolutions.any { it > UniPlayerImpl.MAX_STANDARD_MODE_PSE_QUALITY_LIMITATION }) {
            MediaConfig.PSEMode.STANDARD
        } else {
            currentMediaConfig.pseMode
        }
        val playbackInfo = PlaybackInfoData.create(currentMediaConfig, videoResolutions)
        val thumbnailSeekingUrl = currentMediaConfig.thumbnailSeekingUrl
        // Looks for a DASH manifest, first in a source lacking subdub or type, then in the source itself
        val manifestInfo = playbackInfo.source.takeIf { it.subdub == "" || it.type == "" }
            ?.manifests?.find { it.protocol == "dash" }
            ?: playbackInfo.source.manifests.find { it.protocol == "dash" }
            ?: return@withContext UniErrorEvent.ServerResponseError(ServerResponseErrorType.UNKNOWN_ERROR()).toResponse()
        val mediaBundle = MediaBundle.OnlineMediaBundle(
            drm = drmType,
            content = content,
            manifest = Manifest.create(manifestInfo),
            mediaSourceTypeList = listOfNotNull(playbackInfo.source.subdub ?: playbackInfo.source.type),
            thumbnailSeekingUrl = thumbnailSeekingUrl,
            pseConfig = PseConfig(enableExpressPse, pseMode),
            d3Config = usePreviewContent
        )
        FlowBaseUseCase.Response.Success(
            data = mediaBundle,
            action = FlowBaseUseCase.ActionFlag.START_ONLINE
        )
    }

    // Distinct video heights of the first adaptation set with known dimensions, highest first
    private fun getVideoResolutions(url: String, manifest: String): MutableList<Int> {
        // A manifest the parser cannot read gives an empty list. As a result, no PSE entry is
        // added and pseMode comes from the config.
        val description = MediaPresentationDescription.create(url, manifest) ?: return mutableListOf()
        // Only the first period is read, so periods must be non-empty and adaptationSets non-null,
        // or this throws. A set counts as video only when both maxWidth and maxHeight differ from
        // -1. For example, heights 720, 1080, 720 yield [1080, 720].
        return description.periods[0].adaptationSets!!
            .filter { it.maxHeight != -1 && it.maxWidth != -1 }
            .takeIf { it.isNotEmpty() }
            ?.let { videoSets ->
                videoSets[0].representations.map { it.videoHeight }.distinct().sortedDescending().toMutableList()
            }
            ?: mutableListOf()
    }

    companion object
}
