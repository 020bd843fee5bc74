/*
 * Runs the online playback setup as a flow of Response values: capability, manifest download,
 * ultra-low-latency check, content info, then content bundle preparation. Each step is an
 * extension on the flow collector, so it can emit its own responses, and a null return stops
 * execute early. The manifest feeds the later three steps, and the capability feeds the latency
 * check and the bundle step. Any exception thrown in the chain becomes one unknown server error
 * response.
 */
package com.normetor.player.playback.domain.usecase.online_playback

import com.normetor.player.playback.data.model.InternalErrorType
import com.normetor.player.playback.data.model.ServerResponseErrorType
import com.normetor.player.playback.domain.extension.toResponse
import com.normetor.player.playback.domain.model.Capability
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.domain.model.LicenseConfig
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.error.UniErrorEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OnlinePlaybackUseCase(
    private val validatePlayerLicenseV1UseCase: ValidatePlayerLicenseV1UseCase,
    private val validatePlayerLicenseV2UseCase: ValidatePlayerLicenseV2UseCase,
    private val downloadManifestUseCase: DownloadManifestUseCase,
    private val validateUltraLowLatencyUseCase: ValidateUltraLowLatencyUseCase,
    private val getContentInfoUsecase: GetContentInfoUsecase,
    private val prepareContentBundleUseCase: PrepareContentBundleUseCase,
    dispatcher: CoroutineDispatcher
) : FlowBaseUseCase<OnlinePlaybackUseCase.OnlinePlaybackParam, FlowBaseUseCase.Response>(dispatcher) {

    /**
     * The capability may be supplied directly; otherwise licenseConfig is used to fetch it.
     */
    data class OnlinePlaybackParam(
        val capability: Capability?,
        val licenseConfig: LicenseConfig?,
        val manifestValidationUrl: String
    )

    /**
     * A step that returns null ends the flow after whatever it has already emitted.
     */
    override fun execute(parameters: OnlinePlaybackParam): Flow<Response> = flow {
        // Capability
        val capability = fetchAndValidateCapability(parameters) ?: return@flow
        // Download Manifest
        val manifest = fetchAndValidateManifest() ?: return@flow
        // Ultra Low Latency validation
        validateUltraLowLatency(parameters.manifestValidationUrl, manifest, capability) ?: return@flow
        // Content Info
        val content = fetchAndValidateContentInfo(manifest) ?: return@flow
        // Prepare Content Bundle
        prepareAndValidateContentBundle(manifest, capability, content)
    }.catch {
        // NotImplementedError from a missing license config and failed casts of response data both
        // end up here.
        emit(UniErrorEvent.ServerResponseError(ServerResponseErrorType.UNKNOWN_ERROR()).toResponse())
    }

    private suspend fun FlowCollector<Response>.fetchAndValidateCapability(
        param: OnlinePlaybackParam
    ): Capability? {
        // A supplied capability skips the license call, and no license response is emitted.
        val capability = param.capability ?: run {
            val response = when (param.licenseConfig?.version) {
                LicenseConfig.Version.V1 -> validatePlayerLicenseV1UseCase(param.licenseConfig.url, param.licenseConfig.key)
                LicenseConfig.Version.V2 -> validatePlayerLicenseV2UseCase.validatePlayerLicense(param.licenseConfig.url, param.licenseConfig.key)
                null -> throw NotImplementedError()
            }
            // A null response emits nothing and then ends the flow through the null data below.
            if (response != null) {
                emit(response)
            }
            val responseData = (response as? Response.Success)?.data
            // An error response or missing data returns null and stops execute, while data of
            // another type throws and is caught in execute.
            responseData as Capability? ?: return null
        }

        // The license success has already been emitted, so the collector sees it before this
        // error.
        if (!capability.allowPlayback) {
            emit(UniErrorEvent.InternalError(InternalErrorType.LICENSE_PLAYBACK_NOT_ALLOWED).toResponse())
            return null
        }

        return capability
    }

    private suspend fun FlowCollector<Response>.fetchAndValidateContentInfo(
        manifest: String
    ): Content? {
        val response = getContentInfoUsecase(manifest)
        // The response is emitted whether it is a success or an error, so an error reaches the
        // collector before the flow stops.
        emit(response)

        val responseData = (response as? Response.Success)?.data
        return responseData as Content?
    }

    private suspend fun FlowCollector<Response>.fetchAndValidateManifest(): String? {
        val response = downloadManifestUseCase()
        // The response is emitted whether it is a success or an error, so an error reaches the
        // collector before the flow stops.
        emit(response)

        val responseData = (response as? Response.Success)?.data
        return responseData as String?
    }

    private suspend fun FlowCollector<Response>.prepareAndValidateContentBundle(
        url: String,
        capability: Capability,
        content: Content
    ) {
        val response = prepareContentBundleUseCase(url, capability, content)
        emit(response)
    }

    private suspend fun FlowCollector<Response>.validateUltraLowLatency(
        url: String,
        manifest: String,
        capability: Capability
    ): Boolean? {
        val response = validateUltraLowLatencyUseCase.validateUll(manifest, capability, url)

        // Only an error is emitted. A success stays silent and returns true, because the caller
        // only checks for null.
        if (response is Response.Error) {
            emit(response)
            return null
        } else {
            return true
        }
    }
}
